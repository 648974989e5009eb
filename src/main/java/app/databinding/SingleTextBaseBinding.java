package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import a0.f_2;

public abstract class SingleTextBaseBinding extends f_2 {
    public final AppCompatTextView textView;

    /**
     * CardSingleTextBinding passes slot 4 here. The field is final and set only once.
     */
    public SingleTextBaseBinding(View view, AppCompatTextView textView) {
        super(0, view, null);
        this.textView = textView;
    }
}
