/*
 * Holds four views of one inflated layout (a button, two text views and a container layout) so
 * that each concrete binding fills them once from its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final TextView firstText;
    public final TextView secondText;
    public final LinearLayout containerLayout;

    /**
     * Passes no binding component and zero observable local fields to ViewDataBinding, then stores
     * each view exactly as given.
     */
    public ButtonBaseBinding(View view, AppCompatButton actionButton, TextView firstText, TextView secondText, LinearLayout containerLayout) {
        super(null, view, 0);
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.containerLayout = containerLayout;
    }
}
