package app.state

/**
 * Whether the app-open ad may be shown on the next return to the foreground. AppOpenAdManager
 * sets it back to true each time it skips a show because it was false.
 */
object AdShowState {
    var canShowOpenAd = true
}
