/*
 * Holds two text views in final fields, the first argument as primaryText and the second as
 * secondaryText, set once from views the subclass has already cast.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;

    public TwoTextBinding(View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(null, view, 0);
        this.primaryText = appCompatTextView;
        this.secondaryText = appCompatTextView2;
    }
}
