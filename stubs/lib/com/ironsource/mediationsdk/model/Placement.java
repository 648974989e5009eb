// Stand-in for the ironSource LevelPlay mediation SDK (com.ironsource.sdk:mediationsdk), not served
// here: only the members the app calls. Initialization completes; a rewarded video is never
// available, so loads fail with "no ads to show".
package com.ironsource.mediationsdk.model;

/** A rewarded-video placement; never passed, since no video is shown. */
public class Placement {
}
