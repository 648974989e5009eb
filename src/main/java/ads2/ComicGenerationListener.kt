package ads2

/**
 * The create screen's answers to the ad flow: generate the comic, or offer the no-ads popup.
 */
interface ComicGenerationListener {
    fun generateComic()

    fun showNoAdsPopup()
}
