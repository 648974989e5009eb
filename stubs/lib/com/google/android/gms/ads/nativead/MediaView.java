// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), whose API
// classes are not served here: only the members the app calls. Full-screen ads (interstitial,
// rewarded, app-open) fill: a load answers loaded on the main looper and show() calls the ad's
// callbacks in the SDK's order (Fill). Banners and native ads report no fill (NoFill).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.ads.MediaContent;

/** A plain FrameLayout. */
public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }
}
