/*
 * Holds the six views of a form with an animation: a container, a button, a text input, a Lottie
 * animation view, a button row and a title. Each is stored once in a final field, from views a
 * subclass has already cast.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

public abstract class LottieFormBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final AppCompatButton actionButton;
    public final AppCompatEditText inputField;
    public final LottieAnimationView animationView;
    public final LinearLayoutCompat buttonRow;
    public final AppCompatTextView titleText;

    /**
     * Parameters are stored in declaration order, so a subclass must pass its slots in this exact
     * order.
     */
    public LottieFormBinding(View view, RelativeLayout relativeLayout, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText, LottieAnimationView lottieAnimationView, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView) {
        // Passes a null component, the root and zero to ViewDataBinding.
        super(null, view, 0);
        this.container = relativeLayout;
        this.actionButton = appCompatButton;
        this.inputField = appCompatEditText;
        this.animationView = lottieAnimationView;
        this.buttonRow = linearLayoutCompat;
        this.titleText = appCompatTextView;
    }
}
