package ads

import com.google.android.gms.ads.nativead.NativeAd

/**
 * The native ads AdService keeps, one per screen slot. Each stays null until a load for its slot
 * succeeds, and a failed load for the slot sets it back to null.
 */
object ContestNavigator {
    var chatAd: NativeAd? = null
    var historyAd: NativeAd? = null
    var imageDetailAd: NativeAd? = null
    var languageAd: NativeAd? = null
    var topicHomeAd: NativeAd? = null
}
