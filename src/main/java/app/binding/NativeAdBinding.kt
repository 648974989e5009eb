/*
 * Wraps the inflated native_ad layout for native-ad binders, typing its root as NativeAdView.
 * inflate looks up every asset view once, in a fixed order, and fails at once if one is missing.
 * The no-parent overload forwards to the full one with no parent and no attaching.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.nativead.NativeAdView
import com.ralledor.comiforge.R

/**
 * The views of a native ad (layout native_ad), for ads2.NativeAdViews: the NativeAdView root and its
 * assets. The views are kept as View because the binders cast each to the type their layout uses.
 */
class NativeAdBinding(
    val rootView: NativeAdView,
    val backgroundView: View,
    val headlineText: View,
    val advertiserText: View,
    val mediaOrRatingView: View,
    val callToActionButton: View,
    val iconImage: View,
    val ratingOrBadgeView: View
) : ViewBinding {
    /**
     * The return type narrows ViewBinding's View to NativeAdView, so callers get the ad view
     * without casting.
     */
    override fun getRoot(): NativeAdView = rootView

    companion object {
        /**
         * The error names the missing view's resource, for example a name ending in
         * id/headline_text, instead of showing a bare number.
         */
        private fun required(root: View, id: Int): View =
            ViewBindings.findChildViewById<View>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        /**
         * Used when the caller places the ad view itself; nothing is attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NativeAdBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NativeAdBinding {
            // Inflating against parent without attaching gives the root the parent's layout
            // params. Attaching happens only in the next step.
            val view = inflater.inflate(R.layout.native_ad, parent, false)
            if (attachToParent) {
                // With attachToParent true, parent must be non-null, or the !! throws.
                parent!!.addView(view)
            }
            // The cast requires native_ad's root to be a NativeAdView. The arguments follow the
            // constructor's order: media_view fills mediaOrRatingView and rating_bar fills
            // ratingOrBadgeView.
            return NativeAdBinding(
                view as NativeAdView,
                required(view, R.id.background_image),
                required(view, R.id.headline_text),
                required(view, R.id.advertiser_text),
                required(view, R.id.media_view),
                required(view, R.id.call_to_action_button),
                required(view, R.id.icon_image),
                required(view, R.id.rating_bar)
            )
        }
    }
}
