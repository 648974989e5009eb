// Stand-in for com.tbuonomo.viewpagerdotsindicator.DotsIndicator (tbuonomo dotsindicator, whose POM
// cannot be read here): a plain row of dots for the pages of a ViewPager2. Only the members the app
// calls.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Rebuilds a row of oval child views, one for each page of the Pager, once the pages come to rest.
 * Unlike the library's DotsIndicator, it reads none of its XML attributes, and the selected dot
 * jumps from page to page rather than stretching along as the pages slide.
 */
public class DotsIndicator extends LinearLayout {
    /** The pages the dots stand for. */
    public interface Pager {
        int getCount();

        int getCurrentItem();

        void setCurrentItem(int item, boolean smoothScroll);

        /** Has the helper told whenever the pages scroll or another page is selected. */
        void addOnPageChangeListener(OnPageChangeListenerHelper onPageChangeListenerHelper);
    }

    /** Told by a Pager how its pages move. */
    public abstract static class OnPageChangeListenerHelper {
        public abstract void onPageScrolled(int selectedPosition, float positionOffset);
    }

    private Pager pager;
    private boolean dotsClickable = true;

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Pager getPager() {
        return pager;
    }

    /** Shows the dots of pager, and moves the mark along as its pages change. */
    public void setPager(Pager pager) {
        this.pager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(new OnPageChangeListenerHelper() {
                @Override
                public void onPageScrolled(int selectedPosition, float positionOffset) {
                    // Redraws only on a settled scroll, where the offset is exactly zero, so the
                    // dark dot stays put during a swipe; the library moves it with the finger.
                    if (positionOffset == 0f) {
                        refreshDots();
                    }
                }
            });
        }
    }

    public boolean getDotsClickable() {
        return dotsClickable;
    }

    public void setDotsClickable(boolean dotsClickable) {
        this.dotsClickable = dotsClickable;
    }

    public void attachTo(ViewPager2 viewPager) {
        setPager(new Pager() {
            @Override
            public int getCount() {
                RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
                return adapter == null ? 0 : adapter.getItemCount();
            }

            @Override
            public int getCurrentItem() {
                return viewPager.getCurrentItem();
            }

            @Override
            public void setCurrentItem(int item, boolean smoothScroll) {
                viewPager.setCurrentItem(item, smoothScroll);
            }

            @Override
            public void addOnPageChangeListener(final OnPageChangeListenerHelper helper) {
                viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        helper.onPageScrolled(position, positionOffset);
                    }
                });
            }
        });
        refreshDots();
    }

    /** Draws one dot a page, the current page's dark. */
    public void refreshDots() {
        removeAllViews();
        if (pager == null) {
            return;
        }
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pager.getCount(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == pager.getCurrentItem() ? Color.DKGRAY : Color.LTGRAY);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            final int page = i;
            dot.setOnClickListener(v -> {
                if (dotsClickable && pager != null) {
                    pager.setCurrentItem(page, true);
                }
            });
            addView(dot, params);
        }
    }
}
