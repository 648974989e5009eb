package showcase

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView

/** The holder of an ad row of the scene list (ComicAdapter): the inflated ad_unified view. */
class AdViewHolder(val adView: NativeAdView) : RecyclerView.ViewHolder(adView)
