// Stand-in for the Vungle SDK (com.vungle:vungle-ads / publisher-sdk-android), not served here:
// only the classes and members the ironSource ad-quality bridge names. No ad is ever loaded.
package com.vungle.ads;

public interface RewardedAdListener {
}
