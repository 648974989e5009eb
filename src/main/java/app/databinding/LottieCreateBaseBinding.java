package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralledor.comiforge.ui.widget.WidgetCreateComic;

import a0.f_2;

public abstract class LottieCreateBaseBinding extends f_2 {
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconView;
    public final WidgetCreateComic createWidget;


    /**
     * Parameter order differs from field order. LottieCreateBinding passes slot 3 as iconView, 6
     * as animationView, 5 as contentLayout and 4 as createWidget.
     */
    public LottieCreateBaseBinding(View view, AppCompatImageView iconView, LottieAnimationView animationView, ConstraintLayout contentLayout, WidgetCreateComic createWidget) {
        super(0, view, null);
        this.iconView = iconView;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.createWidget = createWidget;

    }
}
