// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), whose API
// classes are not served here: only the members the app calls. No ad is ever loaded; every load
// reports "no fill" on the main looper.
package com.google.android.gms.ads;

import android.os.Bundle;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
