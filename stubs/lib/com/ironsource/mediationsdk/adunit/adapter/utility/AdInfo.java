// Stand-in for the ironSource LevelPlay mediation SDK (com.ironsource.sdk:mediationsdk), not served
// here: only the members the app calls. Initialization completes; a rewarded-video load answers
// ready/available on the main looper, and showing it calls opened, rewarded, then closed there.
package com.ironsource.mediationsdk.adunit.adapter.utility;

/** The description of a loaded ad; the stand-in passes an empty one. */
public class AdInfo {
    public AdInfo() {
    }
}
