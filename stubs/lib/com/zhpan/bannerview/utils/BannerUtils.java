// Stand-in for com.zhpan.bannerview.utils.BannerUtils (zhpan BannerViewPager, not served here): the
// page-index helper the app's banner click listener calls.
package com.zhpan.bannerview.utils;

public final class BannerUtils {
    private BannerUtils() {
    }

    /** Maps a pager position to the index of the banner item it shows. */
    public static int getRealPosition(int position, int pageSize) {
        if (pageSize == 0) {
            return 0;
        }
        return (position + pageSize) % pageSize;
    }
}
