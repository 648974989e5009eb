package app.ads

import ads2.NativeAdViews
import android.view.LayoutInflater
import app.binding.NativeAdBinding
import app.util.ViewExt
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ralledor.comiforge.uiv2.widget.WidgetAdNativeSmall

/**
 * Shows a screen's small native ad in its WidgetAdNativeSmall. Each loaded ad replaces the one
 * shown before; a failed load (null) hides the widget. Serves as both the native-ad callback and
 * the ad listener's target.
 */
class AdNativeReloadControl : (Any?) -> Unit {
    private var widget: WidgetAdNativeSmall? = null

    /** Sets the widget the ads go to and returns this control. */
    fun attach(widget: WidgetAdNativeSmall): AdNativeReloadControl {
        this.widget = widget
        return this
    }

    override fun invoke(value: Any?) {
        val view = widget ?: return
        val ad = value as NativeAd?
        if (ad == null) {
            ViewExt.gone(view)
            return
        }
        val frame = view.binding.adNativeSmallFrame
        val adBinding = NativeAdBinding.inflate(LayoutInflater.from(view.context))
        NativeAdViews.bindAdView(ad, adBinding)
        frame.removeAllViews()
        frame.addView(adBinding.rootView as NativeAdView)
        ViewExt.visible(view)
    }
}
