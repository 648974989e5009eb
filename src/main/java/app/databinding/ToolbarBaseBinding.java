/*
 * Holds five views of a toolbar-style layout, each passed once through the constructor into a
 * public final field: two RelativeLayouts, an icon, a button row and a caption text.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final AppCompatImageView iconView;
    public final LinearLayoutCompat buttonRow;
    public final AppCompatTextView captionText;

    /**
     * topLayout and bottomLayout are both RelativeLayout, so only argument position keeps them
     * apart.
     */
    public ToolbarBaseBinding(View view, RelativeLayout topLayout, RelativeLayout bottomLayout, AppCompatImageView iconView, LinearLayoutCompat buttonRow, AppCompatTextView captionText) {
        // No binding component and zero tracked local fields are handed to ViewDataBinding.
        super(null, view, 0);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.iconView = iconView;
        this.buttonRow = buttonRow;
        this.captionText = captionText;
    }
}
