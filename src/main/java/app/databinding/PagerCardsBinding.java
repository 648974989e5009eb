/*
 * Holds a left and a right set of views from one layout, plus a ViewPager2, all as final public
 * fields set once in the constructor. Each side has a linear layout, an image, a card and a text
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;

public abstract class PagerCardsBinding extends ViewDataBinding {

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final AppCompatImageView imageLeft;

    public final AppCompatImageView imageRight;

    public final ViewPager2 pager;

    public final CardView cardLeft;

    public final CardView cardRight;

    public final TextView textLeft;

    public final TextView textRight;

    /**
     * Each left and right pair shares a type, so a caller that swaps the two arguments of a pair
     * still compiles but stores the views on the wrong side.
     */
    public PagerCardsBinding(
            View _root,
            LinearLayout leftLayout,
            LinearLayout rightLayout,
            AppCompatImageView imageLeft,
            AppCompatImageView imageRight,
            ViewPager2 pager,
            CardView cardLeft,
            CardView cardRight,
            TextView textLeft,
            TextView textRight) {
        // Null component and zero observed fields, so there is nothing for onFieldChange to watch.
        super(null, _root, 0);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.pager = pager;
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
        this.textLeft = textLeft;
        this.textRight = textRight;
    }
}
