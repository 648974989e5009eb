/*
 * Declares the premium plan item's views as public final fields that a concrete subclass supplies
 * through the constructor. Nothing is looked up or changed here. Each argument lands in the field
 * of the same name, and the root passed to the parent is kept separately from rootLayout.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a premium plan item (item_premium).
 */
public abstract class BaseRedCrossBinding extends ViewDataBinding {
    public final View bgSelected;
    public final LinearLayoutCompat primaryCard;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView badgeText;
    public final AppCompatTextView priceBase;
    public final View secondaryCard;
    public final AppCompatTextView priceText;
    public final AppCompatImageView starUnselect;
    public final AppCompatTextView titleOne;
    public final AppCompatTextView titleTwo;
    public final AppCompatTextView tvSales;

    /**
     * Six AppCompatTextView parameters are told apart only by position, so their order must match
     * the fields.
     */
    public BaseRedCrossBinding(View root, View bgSelected, LinearLayoutCompat primaryCard, ConstraintLayout rootLayout, AppCompatTextView badgeText, AppCompatTextView priceBase, View secondaryCard, AppCompatTextView priceText, AppCompatImageView starUnselect, AppCompatTextView titleOne, AppCompatTextView titleTwo, AppCompatTextView tvSales) {
        // No binding component and zero local fields are passed, so the base tracks no
        // observables.
        super(null, root, 0);
        this.bgSelected = bgSelected;
        this.primaryCard = primaryCard;
        this.rootLayout = rootLayout;
        this.badgeText = badgeText;
        this.priceBase = priceBase;
        this.secondaryCard = secondaryCard;
        this.priceText = priceText;
        this.starUnselect = starUnselect;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.tvSales = tvSales;
    }
}
