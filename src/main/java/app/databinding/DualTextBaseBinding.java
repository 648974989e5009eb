/*
 * Exposes two text views of one layout as final fields set once by the constructor, with no
 * binding component or observable local fields registered.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBaseBinding extends ViewDataBinding {
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;

    public DualTextBaseBinding(View view, AppCompatTextView labelText, AppCompatTextView valueText) {
        super(null, view, 0);
        this.labelText = labelText;
        this.valueText = valueText;

    }
}
