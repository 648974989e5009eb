/*
 * Holds final references to three tab rows with their icons and labels, so callers can style each
 * tab or listen to it directly. The constructor stores the views it receives after the base
 * ViewDataBinding setup. It passes no binding component and no observed fields, so any
 * tab-selection logic lives in the code that uses these fields.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the three-tab bottom bar (bottom_navigation).
 */
public abstract class BottomTabBinding extends ViewDataBinding {
    public final LinearLayoutCompat tabOne;
    public final LinearLayoutCompat tabTwo;
    public final LinearLayoutCompat tabThree;
    public final AppCompatImageView tab0Icon;
    public final AppCompatImageView tab1Icon;
    public final AppCompatImageView tab2Icon;
    public final AppCompatTextView tab0Label;
    public final AppCompatTextView tab1Label;
    public final AppCompatTextView tab2Label;

    /**
     * Arguments are positional: the three rows first, then the three icons, then the three labels.
     */
    public BottomTabBinding(View root, LinearLayoutCompat tabOne, LinearLayoutCompat tabTwo, LinearLayoutCompat tabThree, AppCompatImageView tab0Icon, AppCompatImageView tab1Icon, AppCompatImageView tab2Icon, AppCompatTextView tab0Label, AppCompatTextView tab1Label, AppCompatTextView tab2Label) {
        super(null, root, 0);
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.tab0Icon = tab0Icon;
        this.tab1Icon = tab1Icon;
        this.tab2Icon = tab2Icon;
        this.tab0Label = tab0Label;
        this.tab1Label = tab1Label;
        this.tab2Label = tab2Label;
    }
}
