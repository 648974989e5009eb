/*
 * Wraps StringOrder.compare in a Comparator, so strings can be sorted or kept in sorted
 * collections by that order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

final class StringComparator implements Comparator<String> {
    @Override
    public final int compare(String o1, String o2) {
        return StringOrder.compare(o1, o2);
    }
}
