/*
 * Relays ad listener events for either a tailored native ad request or an AdView banner. The kind
 * value picks which branch each callback takes and how target is cast. For KIND_ADVIEW, only
 * onAdLoaded does anything: it logs whether the banner is collapsible, and every other event is
 * swallowed. For KIND_TAILORED, events other than a load failure fall through to the base
 * AdListener.
 */
package ads2

import android.util.Log
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/** Multiplexes banner-related load callbacks. */
class BannerAdListener2(val kind: Int, val target: Any) :
    com.google.android.gms.ads.AdListener() {

    override fun onAdClicked() {
        when (kind) {
            KIND_ADVIEW -> Unit
            else -> super.onAdClicked()
        }
    }

    override fun onAdClosed() {
        when (kind) {
            KIND_ADVIEW -> Unit
            else -> super.onAdClosed()
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (kind) {
            // Passing null lets the caller handle "no ad" through the same callback that would
            // receive a loaded native ad.
            KIND_TAILORED -> (target as (NativeAd?) -> Unit).invoke(null)
            else -> Unit
        }
    }

    override fun onAdImpression() {
        when (kind) {
            KIND_ADVIEW -> Unit
            else -> super.onAdImpression()
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            KIND_ADVIEW -> {
                val adView = target as AdView
                Log.i("TAG", "The last loaded banner is " + (if (adView.isCollapsible) "" else "not ") + "collapsible.")
            }
            else -> super.onAdLoaded()
        }
    }

    override fun onAdOpened() {
        when (kind) {
            KIND_ADVIEW -> Unit
            else -> super.onAdOpened()
        }
    }

    /**
     * Target types: a (NativeAd?) -> Unit callback for KIND_TAILORED, AdView for KIND_ADVIEW.
     */
    companion object {
        const val KIND_TAILORED = 0
        const val KIND_ADVIEW = 1
    }
}
