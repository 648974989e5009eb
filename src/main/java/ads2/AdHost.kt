package ads2

/** A screen that holds a preloaded interstitial and can drop or reload its content. */
interface AdHost {
    fun onReset()

    fun onRefresh()
}
