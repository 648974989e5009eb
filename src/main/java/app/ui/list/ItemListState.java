/*
 * Sets up a CarouselAdapter with an empty ArrayList of items and a fixed span count of 24.
 */
package app.ui.list;

import java.util.ArrayList;

import app.carousel.CarouselAdapter;

/**
 * 列表数据
 **/
public final class ItemListState extends CarouselAdapter {

    public final int spanCount;

    public ItemListState() {
        items = new ArrayList<>();
        spanCount = 24;
    }
}
