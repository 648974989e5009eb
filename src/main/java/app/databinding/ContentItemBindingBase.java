/*
 * Base binding for a content row that holds final references to a name text, an icon, a badge
 * image and a title text, assigned once in the constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ContentItemBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatImageView badgeView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView titleView;

    public ContentItemBindingBase(View view, AppCompatTextView nameView, AppCompatImageView iconView, AppCompatImageView badgeView, AppCompatTextView titleView) {
        // Registers no binding component and zero observed fields.
        super(null, view, 0);
        this.nameView = nameView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.titleView = titleView;
    }
}
