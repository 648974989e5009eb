/*
 * Base binding for a footer card that holds final references to an icon and two texts, set once in
 * the constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class FooterItemBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatImageView iconView;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;

    public FooterItemBindingBase(View view, AppCompatImageView iconView, AppCompatTextView primaryText, AppCompatTextView secondaryText) {
        // Registers no binding component and zero observed fields.
        super(null, view, 0);
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
