/*
 * Exposes a button, a CardView and a divider view from one inflated layout as final fields that
 * the constructor sets once, with no observable local fields registered.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonCardBaseBinding extends ViewDataBinding {
    public final Button button;
    public final CardView cardView;
    public final View divider;

    public ButtonCardBaseBinding(View view, Button button, CardView cardView, View divider) {
        super(null, view, 0);
        this.button = button;
        this.cardView = cardView;
        this.divider = divider;
    }
}
