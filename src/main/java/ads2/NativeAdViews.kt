/*
 * Fills native ad layouts from a loaded NativeAd. Each bind method casts generic binding fields to
 * concrete views, registers them with the NativeAdView as asset views, and writes the ad's assets.
 * Any view whose asset is null is hidden, and each method finishes with setNativeAd. bindAdView
 * uses a media view and fixed button text. bindVideoAdView themes its colors from the stored
 * appTheme and does nothing for a null ad. bindSimpleAdView reads the same NativeAdBinding as a
 * rating-and-badge layout without media.
 */
package ads2

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.util.ViewExt
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.preferences.SharedPreferences
import app.binding.NativeAdBinding
import app.databinding.AdNativeVideoBinding
import app.util.loadCount

/**
 * Binds native ads into their layouts.
 */
object NativeAdViews {

    /**
     * Binds the media variant of NativeAdBinding. backgroundView must be an ImageView,
     * mediaOrRatingView a MediaView and ratingOrBadgeView a RatingBar, or the casts throw.
     */
    fun bindAdView(ad: NativeAd, binding: NativeAdBinding) {
        val adNumber = loadCount
        val adView = binding.rootView as NativeAdView

        // The background image is hidden in this variant, while bindVideoAdView sets one per theme
        // instead.
        ViewExt.gone((binding.backgroundView as ImageView))

        val headlineView = binding.headlineText as TextView
        headlineView.setBackgroundColor(0)
        val advertiserView = binding.advertiserText as TextView
        advertiserView.setBackgroundColor(0)

        val mediaView = binding.mediaOrRatingView as MediaView
        // Asset views are registered here and the ad is attached only at the end, so each
        // registered view is already filled when setNativeAd runs.
        adView.setMediaView(mediaView)
        adView.setHeadlineView(headlineView)
        val callToAction = binding.callToActionButton as Button
        adView.setCallToActionView(callToAction)
        val iconView = binding.iconImage as ImageView
        adView.setIconView(iconView)
        val starRatingView = binding.ratingOrBadgeView as RatingBar
        adView.setStarRatingView(starRatingView)
        adView.setAdvertiserView(advertiserView)

        headlineView.text = ad.getHeadline()

        val mediaContent = ad.getMediaContent()
        // When media content is null, the MediaView is left untouched and keeps whatever content
        // it already had.
        if (mediaContent != null) {
            mediaView.setMediaContent(mediaContent)
        }

        if (ad.getCallToAction() == null) {
            callToAction.setVisibility(View.GONE)
        } else {
            callToAction.setVisibility(View.VISIBLE)
            // The label here is always the fixed text Install, not the ad's own call-to-action
            // text that the other two bind methods show.
            callToAction.text = "Install"
        }

        // Each optional asset follows the same rule. Null hides the view with GONE; otherwise the
        // value is written and the view made VISIBLE, so a reused layout never leaves an earlier
        // ad's value showing.
        if (ad.getIcon() == null) {
            iconView.setVisibility(View.GONE)
        } else {
            iconView.setImageDrawable(ad.getIcon()?.getDrawable())
            iconView.setVisibility(View.VISIBLE)
        }

        if (ad.getStarRating() == null) {
            starRatingView.setVisibility(View.GONE)
        } else {
            // getStarRating returns a Double, which is read again after the null check and
            // narrowed to Float for the RatingBar; for example, 4.5 becomes 4.5f.
            starRatingView.rating = ad.getStarRating()!!.toFloat()
            starRatingView.setVisibility(View.VISIBLE)
        }

        if (ad.getAdvertiser() == null) {
            advertiserView.setVisibility(View.GONE)
        } else {
            advertiserView.text = ad.getAdvertiser()
            advertiserView.setVisibility(View.VISIBLE)
        }

        // setNativeAd comes last, after every asset view has been registered and filled.
        adView.setNativeAd(ad)
    }

    /**
     * Binds the video layout. The binding's views are cast before the null check, so a mismatched
     * layout throws even when ad is null, and a null ad otherwise leaves every view as it was.
     */
    fun bindVideoAdView(ad: NativeAd?, adNativeVideoBinding: AdNativeVideoBinding) {
        val mediaView = adNativeVideoBinding.mediaView as MediaView
        val backgroundView = adNativeVideoBinding.backgroundImage as ImageView
        val adContainer = adNativeVideoBinding.containerLayout as CoordinatorLayout
        val contentLayout = adNativeVideoBinding.contentLayout as LinearLayout
        val headlineView = adNativeVideoBinding.headlineText as TextView
        val starRatingView = adNativeVideoBinding.ratingBar as RatingBar
        val iconView = adNativeVideoBinding.iconImage as ImageView
        val callToAction = adNativeVideoBinding.callToActionButton as AppCompatButton
        val badgeView = adNativeVideoBinding.badgeText as TextView
        val advertiserView = adNativeVideoBinding.advertiserText as TextView

        if (ad != null) {
            val adNumber = loadCount
            val adView = adNativeVideoBinding.rootView as NativeAdView
            val context = adView.getContext()
            // A new SharedPreferences is built from the ad view's context on each bind, only to
            // read appTheme.
            val sharedPrefs = SharedPreferences(context)

            headlineView.setBackgroundColor(0)
            advertiserView.setBackgroundColor(0)

            // appTheme 1 selects the _dark drawables, the first pair of colors and white badge
            // text; any other value gets the _light set.
            if (sharedPrefs.appTheme == 1) {
                contentLayout.setBackgroundColor(Color.parseColor("#4B5070"))
                adContainer.setBackgroundColor(Color.parseColor("#444654"))
                backgroundView.setImageResource(R.drawable.shape_ads_defaut_dark)
                badgeView.setBackgroundResource(R.drawable.rect_ads_badge_dark)
                ViewExt.setTextColorRes(badgeView, com.ralledor.comiforge.R.color.color_white)
            } else {
                contentLayout.setBackgroundColor(Color.parseColor("#FBE8DE"))
                adContainer.setBackgroundColor(Color.parseColor("#E6E6ED"))
                backgroundView.setImageResource(R.drawable.shape_ads_defaut_light)
                badgeView.setBackgroundResource(R.drawable.rect_ads_badge_light)
                ViewExt.setTextColorRes(badgeView, com.ralledor.comiforge.R.color.color_header_ads)
            }

            adView.setMediaView(mediaView)
            adView.setHeadlineView(headlineView)
            adView.setCallToActionView(callToAction)
            adView.setIconView(iconView)
            adView.setStarRatingView(starRatingView)
            adView.setAdvertiserView(advertiserView)

            headlineView.text = ad.getHeadline()

            val mediaContent = ad.getMediaContent()
            if (mediaContent != null) {
                mediaView.setMediaContent(mediaContent)
            }

            if (ad.getCallToAction() == null) {
                callToAction.setVisibility(View.GONE)
            } else {
                callToAction.setVisibility(View.VISIBLE)
                // Unlike bindAdView, the button here shows the ad's own call-to-action text.
                callToAction.text = ad.getCallToAction()
            }

            if (ad.getIcon() == null) {
                iconView.setVisibility(View.GONE)
            } else {
                iconView.setImageDrawable(ad.getIcon()?.getDrawable())
                iconView.setVisibility(View.VISIBLE)
            }

            if (ad.getStarRating() == null) {
                starRatingView.setVisibility(View.GONE)
            } else {
                starRatingView.rating = ad.getStarRating()!!.toFloat()
                starRatingView.setVisibility(View.VISIBLE)
            }

            if (ad.getAdvertiser() == null) {
                advertiserView.setVisibility(View.GONE)
            } else {
                advertiserView.text = ad.getAdvertiser()
                advertiserView.setVisibility(View.VISIBLE)
            }

            adView.setNativeAd(ad)
        }
    }

    /**
     * Reads NativeAdBinding as a different layout than bindAdView. backgroundView must be a
     * LinearLayout, mediaOrRatingView a RatingBar and ratingOrBadgeView a TextView badge. One
     * binding class therefore serves both layouts only if the matching bind method is called.
     */
    fun bindSimpleAdView(nativeAd: NativeAd, binding: NativeAdBinding) {
        val background = binding.backgroundView as LinearLayout
        val starRatingView = binding.mediaOrRatingView as RatingBar
        val advertiserView = binding.advertiserText as TextView
        val iconView = binding.iconImage as ImageView
        val badgeView = binding.ratingOrBadgeView as TextView
        val headlineView = binding.headlineText as TextView
        val callToAction = binding.callToActionButton as AppCompatButton
        val adView = binding.rootView as NativeAdView

        val sharedPrefs = SharedPreferences(adView.getContext())
        // appTheme 1 gives headline, button text and badge one shared color int along with the
        // _dark badge background. Any other value gives all three #027F48 and the _light badge.
        if (sharedPrefs.appTheme == 1) {
            background.setBackgroundResource(R.color.color_text_ads)
            headlineView.setTextColor(-1)
            callToAction.setBackgroundResource(R.drawable.round_font_4e_rect_solid)
            callToAction.setTextColor(-1)
            badgeView.setTextColor(-1)
            badgeView.setBackgroundResource(R.drawable.rect_ads_badge_dark)
        } else {
            background.setBackgroundResource(R.color.color_fone_wrap_native)
            headlineView.setTextColor(Color.parseColor("#027F48"))
            callToAction.setBackgroundResource(R.drawable.round_fff_4e_rect_solid)
            callToAction.setTextColor(Color.parseColor("#027F48"))
            badgeView.setTextColor(Color.parseColor("#027F48"))
            badgeView.setBackgroundResource(R.drawable.rect_ads_badge_light)
        }

        // No MediaView is registered in this method, so the ad's media content is never shown by
        // this layout.
        adView.setHeadlineView(headlineView)
        adView.setCallToActionView(callToAction)
        adView.setIconView(iconView)
        adView.setAdvertiserView(advertiserView)
        adView.setStarRatingView(starRatingView)

        headlineView.text = nativeAd.getHeadline()

        if (nativeAd.getCallToAction() == null) {
            callToAction.setVisibility(View.GONE)
        } else {
            callToAction.setVisibility(View.VISIBLE)
            callToAction.text = nativeAd.getCallToAction()
        }

        if (nativeAd.getStarRating() == null) {
            starRatingView.setVisibility(View.GONE)
        } else {
            starRatingView.rating = nativeAd.getStarRating()!!.toFloat()
            starRatingView.setVisibility(View.VISIBLE)
        }

        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE)
        } else {
            iconView.setImageDrawable(nativeAd.getIcon()?.getDrawable())
            iconView.setVisibility(View.VISIBLE)
        }

        if (nativeAd.getAdvertiser() == null) {
            advertiserView.setVisibility(View.GONE)
        } else {
            advertiserView.text = nativeAd.getAdvertiser()
            advertiserView.setVisibility(View.VISIBLE)
        }

        adView.setNativeAd(nativeAd)
    }
}
