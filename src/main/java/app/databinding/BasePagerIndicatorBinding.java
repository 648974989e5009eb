/*
 * Declares the character picker sheet's views, including its ViewPager2 and page indicator, as
 * public final fields. A concrete subclass finds the views and passes them to the constructor,
 * which stores each in its namesake field unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

/**
 * Views of the character picker sheet (bottomsheet_character).
 */
public abstract class BasePagerIndicatorBinding extends ViewDataBinding {
    public final AppCompatImageView btnClose;
    public final LinearLayout btnConfirm;
    public final IndefinitePagerIndicator pagerIndicator;
    public final LinearLayoutCompat loadingView;
    public final ViewPager2 characterPager;
    public final AppCompatTextView tvConfirm;
    public final AppCompatTextView tvTitle;

    /**
     * Two AppCompatTextView parameters sit last, so tvConfirm and tvTitle are told apart only by
     * position.
     */
    public BasePagerIndicatorBinding(View root, AppCompatImageView btnClose, LinearLayout btnConfirm, IndefinitePagerIndicator pagerIndicator, LinearLayoutCompat loadingView, ViewPager2 characterPager, AppCompatTextView tvConfirm, AppCompatTextView tvTitle) {
        // No component and no observed local fields; the parent only gets the root.
        super(null, root, 0);
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.pagerIndicator = pagerIndicator;
        this.loadingView = loadingView;
        this.characterPager = characterPager;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }
}
