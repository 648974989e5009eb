// Stand-in for the ironSource LevelPlay mediation SDK (com.ironsource.sdk:mediationsdk), not served
// here: only the members the app calls. Initialization completes; a rewarded video is never
// available, so loads fail with "no ads to show".
package com.ironsource.mediationsdk.adunit.adapter.utility;

/** The description of a loaded ad; the stand-in passes an empty one. */
public class AdInfo {
    public AdInfo() {
    }
}
