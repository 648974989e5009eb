package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import binding.BindingHolder;

/**
 * Holds one title text view, final and set once.
 */
public abstract class TitleBinding extends BindingHolder {
    public final AppCompatTextView titleText;

    public TitleBinding(View view, AppCompatTextView appCompatTextView) {
        super(0, view, null);
        this.titleText = appCompatTextView;
    }
}
