package app.dispatch

/**
 * The page-click listener a banner adapter holds: the banner view ([target]), the [kind] of click
 * and the screen's listener ([argument]) that handles the picked banner.
 */
class BannerBinding(val target: Any, val kind: Int, val argument: Any?)
