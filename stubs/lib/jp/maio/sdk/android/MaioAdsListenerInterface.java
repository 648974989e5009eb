// Stand-in for the maio SDK (com.maio:android-sdk), not served here: only the classes and members
// the ironSource ad-quality bridge names. No ad is ever loaded.
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
}
