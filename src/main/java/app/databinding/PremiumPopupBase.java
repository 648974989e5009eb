/*
 * Holds the views of a subscription popup: buy and close buttons, a WidgetPremiumVer3 content
 * area, a loading widget, privacy and terms texts, a divider, the content card and a FrameLayout
 * ad slot. The constructor records them after ViewDataBinding setup, with no binding component and
 * no observed fields. Filling the ad frame, toggling loading and handling clicks are all left to
 * callers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.ralledor.comiforge.ui.widget.WidgetLoading;
import com.ralledor.comiforge.ui.widget.WidgetPremiumVer3;

/**
 * Views of the subscription popup (popup_subs).
 */
public abstract class PremiumPopupBase extends ViewDataBinding {
    public final AppCompatButton btnBuy;
    public final AppCompatImageView btnClose;
    public final WidgetPremiumVer3 contentSubs;
    public final WidgetLoading loading;
    public final AppCompatTextView privacyPolicy;
    public final AppCompatTextView termsOfUse;
    /**
     * A plain View, so only generic View properties are reachable through it without a cast.
     */
    public final View divider;
    public final CardView cardContent;
    public final FrameLayout adFrame;

    public PremiumPopupBase(View root, AppCompatButton btnBuy, AppCompatImageView btnClose, WidgetPremiumVer3 contentSubs, WidgetLoading loading, AppCompatTextView privacyPolicy, AppCompatTextView termsOfUse, View divider, CardView cardContent, FrameLayout adFrame) {
        super(null, root, 0);
        this.btnBuy = btnBuy;
        this.btnClose = btnClose;
        this.contentSubs = contentSubs;
        this.loading = loading;
        this.privacyPolicy = privacyPolicy;
        this.termsOfUse = termsOfUse;
        this.divider = divider;
        this.cardContent = cardContent;
        this.adFrame = adFrame;
    }
}
