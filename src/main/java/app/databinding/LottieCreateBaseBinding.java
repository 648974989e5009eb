/*
 * Exposes an icon, a Lottie animation view, a content layout and a WidgetCreateComic from one
 * layout, each stored once in a final field, with no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralledor.comiforge.ui.widget.WidgetCreateComic;

import androidx.databinding.ViewDataBinding;

public abstract class LottieCreateBaseBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconView;
    public final WidgetCreateComic createWidget;


    /**
     * The parameter order differs from the field order because the icon comes first, so subclasses
     * must pass views in this constructor's order.
     */
    public LottieCreateBaseBinding(View view, AppCompatImageView iconView, LottieAnimationView animationView, ConstraintLayout contentLayout, WidgetCreateComic createWidget) {
        super(null, view, 0);
        this.iconView = iconView;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.createWidget = createWidget;

    }
}
