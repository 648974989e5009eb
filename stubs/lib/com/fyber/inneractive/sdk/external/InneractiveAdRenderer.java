// Stand-in for the Fyber (Inneractive) Marketplace SDK (com.fyber:marketplace-sdk, not a dependency
// here): only the classes and members the ironSource ad-quality bridge names. No ad is ever loaded.
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdRenderer {
}
