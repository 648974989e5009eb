/*
 * Base binding on MapperBuiltBinding that holds final references to a WidgetPremiumTitle, a
 * RelativeLayout container, an arrow image and a content layout, set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ralledor.comiforge.ui.widget.WidgetPremiumTitle;

public abstract class TitleItemBindingBase extends MapperBuiltBinding {
    public static final int NO_ID = 0;
    public final AppCompatImageView arrowView;
    public final LinearLayoutCompat contentLayout;
    public final RelativeLayout layoutContainer;
    public final WidgetPremiumTitle titleWidget;

    public TitleItemBindingBase(View view, WidgetPremiumTitle widgetPremiumTitle, RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, LinearLayoutCompat linearLayoutCompat) {
        // Parameters map by position: the widget to titleWidget, the RelativeLayout to
        // layoutContainer, the image to arrowView and the LinearLayoutCompat to contentLayout.
        super(null, view, 0);
        this.titleWidget = widgetPremiumTitle;
        this.layoutContainer = relativeLayout;
        this.arrowView = appCompatImageView;
        this.contentLayout = linearLayoutCompat;
    }
}
