// Stand-in for the myTarget SDK (com.my.target:mytarget-sdk), not served here: only what the
// ironSource ad-quality bridge (ClassNameResolver) names. No ad is ever loaded.
package com.my.target.common;

public class MyTargetActivity {
    public interface ActivityEngine {
    }
}
