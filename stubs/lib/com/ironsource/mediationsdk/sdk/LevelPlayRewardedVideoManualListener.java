// Stand-in for the ironSource LevelPlay mediation SDK (com.ironsource.sdk:mediationsdk), not served
// here: only the members the app calls. Initialization completes; a rewarded video is never
// available, so loads fail with "no ads to show".
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayRewardedVideoManualListener extends LevelPlayRewardedVideoBaseListener {
    void onAdReady(AdInfo adInfo);

    void onAdLoadFailed(IronSourceError error);
}
