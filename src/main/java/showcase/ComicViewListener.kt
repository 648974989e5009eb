package showcase

/**
 * The comic view an unlock sheet acts for: ShowcaseUnlockFragment keeps it under this type and its
 * callback casts it back to WidgetComicView.
 */
interface ComicViewListener
