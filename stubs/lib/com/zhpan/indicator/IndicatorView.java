// Stand-in for com.zhpan.indicator.IndicatorView (zhpan ViewPagerIndicator, not served here): a plain
// view that draws one slider a page and marks the current one, in the set colours and sizes. Only the
// members the app calls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageSize;
    private int currentPosition;
    private int normalColor = Color.LTGRAY;
    private int checkedColor = Color.DKGRAY;
    private float normalSliderWidth;
    private float checkedSliderWidth;
    private float sliderHeight;
    private int slideMode;
    private int indicatorStyle;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getCheckedColor() {
        return checkedColor;
    }

    public void setCheckedColor(int checkedColor) {
        this.checkedColor = checkedColor;
    }

    public float getNormalSliderWidth() {
        return normalSliderWidth;
    }

    public void setNormalSliderWidth(float normalSliderWidth) {
        this.normalSliderWidth = normalSliderWidth;
    }

    public float getCheckedSliderWidth() {
        return checkedSliderWidth;
    }

    public void setCheckedSliderWidth(float checkedSliderWidth) {
        this.checkedSliderWidth = checkedSliderWidth;
    }

    public float getSliderHeight() {
        return sliderHeight;
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    /** How the mark moves between pages; the stand-in moves it when the page is selected. */
    public int getSlideMode() {
        return slideMode;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    /** The shape of the sliders; the stand-in draws rounded bars for every style. */
    public int getIndicatorStyle() {
        return indicatorStyle;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    /**
     * In this stub the mark moves only when positionOffset is exactly 0, and then just as
     * onPageSelected would. Every fractional offset is ignored. The library instead draws the
     * slider part way between pages while the page scrolls, for slide modes other than the normal
     * one.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset == 0f) {
            onPageSelected(position);
        }
    }

    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    private float dotSize() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    private float widthOf(int page) {
        float width = page == currentPosition ? checkedSliderWidth : normalSliderWidth;
        return width > 0 ? width : dotSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = sliderHeight > 0 ? sliderHeight : dotSize();
        float width = 0;
        for (int i = 0; i < pageSize; i++) {
            width += widthOf(i) + height;
        }
        setMeasuredDimension(resolveSize((int) Math.max(width, height), widthMeasureSpec), resolveSize((int) height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2f;
        float left = 0;
        for (int i = 0; i < pageSize; i++) {
            float width = widthOf(i);
            paint.setColor(i == currentPosition ? checkedColor : normalColor);
            canvas.drawRoundRect(left, 0, left + width, height, radius, radius, paint);
            left += width + height;
        }
    }
}
