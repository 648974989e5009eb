/*
 * Gives typed access to a buy button, a loading widget, a plan widget, the title, terms and
 * privacy texts, and the root layout. The constructor stores these after ViewDataBinding setup,
 * with no binding component and no observed fields. The purchase flow, loading visibility and plan
 * content are driven by the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.ralledor.comiforge.ui.widget.WidgetLoading;
import com.ralledor.comiforge.ui.widget.WidgetPremiumVer5;

/**
 * Views of the premium page (fragment_premium_ver3).
 */
public abstract class PremiumBaseBinding extends ViewDataBinding {
    public final AppCompatButton btnBuy;
    public final WidgetLoading loadingView;
    /**
     * Typed as WidgetPremiumVer5, so only that widget's own API is reachable through this field.
     */
    public final WidgetPremiumVer5 planView;
    public final AppCompatTextView textTitle;
    public final AppCompatTextView textTerms;
    public final AppCompatTextView textPrivacy;
    public final RelativeLayout rootLayout;

    public PremiumBaseBinding(View root, AppCompatButton btnBuy, WidgetLoading loadingView, WidgetPremiumVer5 planView, AppCompatTextView textTitle, AppCompatTextView textTerms, AppCompatTextView textPrivacy, RelativeLayout rootLayout) {
        super(null, root, 0);
        this.btnBuy = btnBuy;
        this.loadingView = loadingView;
        this.planView = planView;
        this.textTitle = textTitle;
        this.textTerms = textTerms;
        this.textPrivacy = textPrivacy;
        this.rootLayout = rootLayout;
    }
}
