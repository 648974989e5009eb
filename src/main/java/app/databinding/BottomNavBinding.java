/*
 * Exposes the views of a bottom bar as final fields set once in the constructor: four tab rows
 * with their icons and labels, plus a separate add button. Callers pass views that are already
 * found. Nothing here attaches listeners, observes data or changes the views, so selection state
 * lives in the code that uses these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the four-tab bottom bar (bottom_navigation_ver_2).
 */
public abstract class BottomNavBinding extends ViewDataBinding {
    public final ConstraintLayout btnAdd;
    public final LinearLayoutCompat tabTwo;
    public final LinearLayoutCompat tabOne;
    public final LinearLayoutCompat tabThree;
    public final LinearLayoutCompat tabFour;
    /**
     * Icon and label fields are declared tab1 before tab0, and the constructor takes them in that
     * order too, so positional arguments must follow it.
     */
    public final AppCompatImageView tab1Icon;
    public final AppCompatImageView tab0Icon;
    public final AppCompatImageView tab2Icon;
    public final AppCompatImageView tab3Icon;
    public final AppCompatTextView tab1Label;
    public final AppCompatTextView tab0Label;
    public final AppCompatTextView tab2Label;
    /**
     * This label is a plain TextView, not an AppCompatTextView like the other three, so only
     * TextView methods are available on it without a cast.
     */
    public final TextView tab3Label;

    public BottomNavBinding(View root, ConstraintLayout btnAdd, LinearLayoutCompat tabTwo, LinearLayoutCompat tabOne, LinearLayoutCompat tabThree, LinearLayoutCompat tabFour, AppCompatImageView tab1Icon, AppCompatImageView tab0Icon, AppCompatImageView tab2Icon, AppCompatImageView tab3Icon, AppCompatTextView tab1Label, AppCompatTextView tab0Label, AppCompatTextView tab2Label, TextView tab3Label) {
        super(null, root, 0);
        this.btnAdd = btnAdd;
        this.tabTwo = tabTwo;
        this.tabOne = tabOne;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.tab1Icon = tab1Icon;
        this.tab0Icon = tab0Icon;
        this.tab2Icon = tab2Icon;
        this.tab3Icon = tab3Icon;
        this.tab1Label = tab1Label;
        this.tab0Label = tab0Label;
        this.tab2Label = tab2Label;
        this.tab3Label = tab3Label;
    }
}
