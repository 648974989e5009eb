/*
 * Base for bindings that expose one LottieAnimationView; it passes no binding component and zero
 * local fields to ViewDataBinding, so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseAnimationBinding extends ViewDataBinding {

    public static final int EMPTY_FLAG = 0;
    public final LottieAnimationView lottieAnimationView;

    public BaseAnimationBinding(View root, LottieAnimationView lottieAnimationView) {
        super(null, root, EMPTY_FLAG);
        this.lottieAnimationView = lottieAnimationView;
    }
}
