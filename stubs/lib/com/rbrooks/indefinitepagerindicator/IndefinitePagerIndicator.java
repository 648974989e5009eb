// Stand-in for com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator (rbrooks, not served
// here): a plain view that draws one dot a page of the ViewPager2 it follows. Only the members the
// app calls.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Draws one dot for each page of the attached ViewPager2, dark for the selected page, in a row
 * sized for twelve dots, so any further dots fall outside it. Unlike the library view, it ignores
 * its XML attributes, such as dot colours and radius, and it shows no limited, shrinking or
 * animated window of dots.
 */
public class IndefinitePagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 viewPager;
    private int selected;

    public IndefinitePagerIndicator(Context context) {
        this(context, null);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToViewPager2(ViewPager2 pager) {
        viewPager = pager;
        selected = pager.getCurrentItem();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        });
        invalidate();
    }

    /** Puts the selection back on the first dot. */
    public void reset() {
        selected = 0;
        invalidate();
    }

    private int pageCount() {
        RecyclerView.Adapter<?> adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(dot * 12, widthMeasureSpec), resolveSize(dot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        int count = pageCount();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(radius + i * radius * 4, radius, radius, paint);
        }
    }
}
