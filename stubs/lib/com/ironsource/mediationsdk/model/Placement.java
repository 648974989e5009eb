// Stand-in for the ironSource LevelPlay mediation SDK (com.ironsource.sdk:mediationsdk), not served
// here: only the members the app calls. Initialization completes; a rewarded-video load answers
// ready/available on the main looper, and showing it calls opened, rewarded, then closed there.
package com.ironsource.mediationsdk.model;

/** A rewarded-video placement; a shown video passes an empty one. */
public class Placement {
}
