/*
 * Holds one text view, stored once as titleText, with no binding component and no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public TitleBinding(View view, AppCompatTextView appCompatTextView) {
        super(null, view, 0);
        this.titleText = appCompatTextView;
    }
}
