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
    public final ConstraintLayout navContainer;
    public final LinearLayoutCompat tab1;
    public final LinearLayoutCompat tab0;
    public final LinearLayoutCompat tab2;
    public final LinearLayoutCompat tab3;
    public final AppCompatImageView tab1Icon;
    public final AppCompatImageView tab0Icon;
    public final AppCompatImageView tab2Icon;
    public final AppCompatImageView tab3Icon;
    public final AppCompatTextView tab1Label;
    public final AppCompatTextView tab0Label;
    public final AppCompatTextView tab2Label;
    public final TextView tab3Label;

    public BottomNavBinding(View root, ConstraintLayout navContainer, LinearLayoutCompat tab1, LinearLayoutCompat tab0, LinearLayoutCompat tab2, LinearLayoutCompat tab3, AppCompatImageView tab1Icon, AppCompatImageView tab0Icon, AppCompatImageView tab2Icon, AppCompatImageView tab3Icon, AppCompatTextView tab1Label, AppCompatTextView tab0Label, AppCompatTextView tab2Label, TextView tab3Label) {
        super(null, root, 0);
        this.navContainer = navContainer;
        this.tab1 = tab1;
        this.tab0 = tab0;
        this.tab2 = tab2;
        this.tab3 = tab3;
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
