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

public class DotsIndicator extends LinearLayout {
    /** The pages the dots stand for. */
    public interface Pager {
        int getCount();

        int getCurrentItem();

        void setCurrentItem(int item, boolean smoothScroll);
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

    public void setPager(Pager pager) {
        this.pager = pager;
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
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                refreshDots();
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
