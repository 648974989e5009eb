// Stand-in for com.zhpan.bannerview.BaseBannerAdapter (zhpan BannerViewPager, not served here): the
// adapter a BannerViewPager shows, which takes the pages' data from BannerViewPager.create. Only the
// members the app calls.
package com.zhpan.bannerview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Replaces the pages' data. */
    public abstract void setData(List<? extends T> data);
}
