package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ContentItemBindingBase extends a0.f_2 {
    public static final int NO_ID = 0;
    public final AppCompatImageView badgeView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView titleView;

    /**
     * Views are positional: name, icon, badge, title, which differs from field order; subclasses
     * must pass their bindings in this order.
     */
    public ContentItemBindingBase(View view, AppCompatTextView nameView, AppCompatImageView iconView, AppCompatImageView badgeView, AppCompatTextView titleView) {
        super(0, view, null);
        this.nameView = nameView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.titleView = titleView;
    }
}
