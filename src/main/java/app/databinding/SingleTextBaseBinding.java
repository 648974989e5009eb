/*
 * Exposes one text view as a final field set once, with no binding component or observable local
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBaseBinding extends ViewDataBinding {
    public final AppCompatTextView textView;

    public SingleTextBaseBinding(View view, AppCompatTextView textView) {
        super(null, view, 0);
        this.textView = textView;
    }
}
