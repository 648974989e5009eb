// Stand-in for com.zhpan.bannerview.utils.BannerUtils (zhpan BannerViewPager, not served here): only
// the members the app calls.
package com.zhpan.bannerview.utils;

public final class BannerUtils {
    private BannerUtils() {
    }

    /**
     * The index in the data of an adapter position. A looping banner reports many more positions
     * than it has pages, and they wrap around the page count.
     */
    public static int getRealPosition(int position, int pageSize) {
        if (pageSize == 0) {
            return 0;
        }
        return (position + pageSize) % pageSize;
    }
}
