// Stand-in for the AdMob mediation adapter of the Google Mobile Ads SDK, which is not served here:
// only named as the key of a network extras bundle.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class AdMobAdapter implements MediationExtrasReceiver {
}
