// Stand-in for the Fyber (Inneractive) Marketplace SDK (com.fyber:marketplace-sdk, not a dependency
// here): only the classes and members the ironSource ad-quality bridge names. No ad is ever loaded.
package com.fyber.inneractive.sdk.activities;

import android.app.Activity;
import android.view.ViewGroup;

public class InneractiveFullscreenAdActivity extends Activity {
    public ViewGroup getLayout() {
        return null;
    }
}
