package app.databinding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import binding.BindingHolder;

public abstract class BaseAnimationBinding extends BindingHolder {

    public static final int EMPTY_FLAG = 0;
    public final LottieAnimationView lottieAnimationView;

    public BaseAnimationBinding(View root, LottieAnimationView lottieAnimationView) {
        // Flag and component are fixed, so subclasses pass only the root and the animation view.
        super(EMPTY_FLAG, root, null);
        this.lottieAnimationView = lottieAnimationView;
    }
}
