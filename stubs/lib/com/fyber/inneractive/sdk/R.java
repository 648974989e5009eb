// Stand-in for the Fyber (Inneractive) Marketplace SDK (com.fyber:marketplace-sdk, not a dependency
// here): only the classes and members the ironSource ad-quality bridge names. No ad is ever loaded.
package com.fyber.inneractive.sdk;

/** The SDK's resource ids. */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int inneractive_webview_mraid = 0;

        private id() {
        }
    }
}
