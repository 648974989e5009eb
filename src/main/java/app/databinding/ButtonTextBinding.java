/*
 * Holds the three views of a button-and-text layout in final fields, set once from views the
 * subclass has already cast.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView label;
    public final LinearLayout contentRow;

    public ButtonTextBinding(View view, Button button, TextView textView, LinearLayout linearLayout) {
        // Passes no binding component and zero local observable fields to ViewDataBinding.
        super(null, view, 0);
        this.actionButton = button;
        this.label = textView;
        this.contentRow = linearLayout;
    }
}
