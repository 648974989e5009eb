// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), whose API
// classes are not served here: only the members the app calls. Full-screen ads (interstitial,
// rewarded, app-open) fill: a load answers loaded on the main looper and show() calls the ad's
// callbacks in the SDK's order (Fill). Banners and native ads report no fill (NoFill).
package com.google.android.gms.ads;

import android.app.Activity;

/** The SDK's full-screen ad activity; never started, as a shown ad here has no screen of its own (Fill). */
public class AdActivity extends Activity {
}
