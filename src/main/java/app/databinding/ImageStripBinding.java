/*
 * Holds five image views in final fields, set once by the subclass in slot order. It also exposes
 * a static constant, defaultFlag, set to 0 in the static initializer.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageStripBinding extends ViewDataBinding {
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final AppCompatImageView fourthIcon;
    public final AppCompatImageView fifthIcon;

    static {
        // Java allows this assignment before the field's declaration because the name is only
        // assigned here, not read.
        defaultFlag = 0;
    }

    public ImageStripBinding(View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5) {
        super(null, view, 0);
        this.firstIcon = appCompatImageView;
        this.secondIcon = appCompatImageView2;
        this.thirdIcon = appCompatImageView3;
        this.fourthIcon = appCompatImageView4;
        this.fifthIcon = appCompatImageView5;
    }

    /**
     * Blank final assigned exactly once, in the static block above.
     */
    public static final int defaultFlag;
}
