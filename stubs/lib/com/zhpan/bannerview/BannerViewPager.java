// Stand-in for com.zhpan.bannerview.BannerViewPager (zhpan BannerViewPager, not served here): a
// plain frame around a ViewPager2 that moves an IndicatorView along, with the page margin and the
// page scale of its page styles. Only the members the app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import com.zhpan.indicator.IndicatorView;

public class BannerViewPager extends FrameLayout {
    private final ViewPager2 viewPager;
    private IndicatorView indicatorView;
    private int indicatorVisibility = View.VISIBLE;
    private int pageMargin;
    private int scrollDuration = 800;
    private int pageStyle;
    private float pageScale = 1f;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null) {
                    indicatorView.onPageSelected(position);
                }
            }
        });
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        viewPager.setAdapter(adapter);
        if (indicatorView != null && adapter != null) {
            indicatorView.setPageSize(adapter.getItemCount());
        }
    }

    public IndicatorView getIndicatorView() {
        return indicatorView;
    }

    public void setIndicatorView(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (indicatorView != null && adapter != null) {
            indicatorView.setPageSize(adapter.getItemCount());
        }
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return viewPager.getAdapter();
    }

    /** Visibility of the banner's own indicator; a custom IndicatorView set here is not affected. */
    public void setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
    }

    public int getIndicatorVisibility() {
        return indicatorVisibility;
    }

    /** Space between two pages, in px. */
    public void setPageMargin(int margin) {
        pageMargin = margin;
        applyPageTransformer();
    }

    /** Duration of a page change, in ms. */
    public void setScrollDuration(int duration) {
        scrollDuration = duration;
    }

    public int getScrollDuration() {
        return scrollDuration;
    }

    /** How much of the previous and the next page shows at the sides, in px. */
    public void setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        View list = viewPager.getChildAt(0);
        if (list instanceof RecyclerView) {
            list.setPadding(leftRevealWidth + pageMargin, 0, rightRevealWidth + pageMargin, 0);
            ((RecyclerView) list).setClipToPadding(false);
        }
    }

    /** The page style, and the scale of the pages beside the current one. */
    public void setPageStyle(int style, float scale) {
        pageStyle = style;
        pageScale = scale;
        applyPageTransformer();
    }

    public int getPageStyle() {
        return pageStyle;
    }

    /**
     * Shows data as the pages: the adapter, a BaseBannerAdapter, takes it, and the indicator gets
     * one dot a page.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void create(List<?> data) {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter instanceof BaseBannerAdapter) {
            ((BaseBannerAdapter) adapter).setData(data);
            adapter.notifyDataSetChanged();
        }
        if (indicatorView != null) {
            indicatorView.setPageSize(data.size());
            indicatorView.onPageSelected(0);
        }
    }

    private void applyPageTransformer() {
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(pageMargin));
        final float scale = pageScale;
        if (scale != 1f) {
            transformer.addTransformer((page, position) -> {
                float distance = Math.min(1f, Math.abs(position));
                float factor = 1f - (1f - scale) * distance;
                page.setScaleY(factor);
            });
        }
        viewPager.setPageTransformer(transformer);
    }
}
