/*
 * Gives typed access to a subscription screen's buy and close buttons, a loading widget, a
 * RecyclerView, a WidgetPremiumVer3 plan view, privacy and terms texts, and the root layout. The
 * constructor records them after ViewDataBinding setup, with no binding component and no observed
 * fields. The list adapter and purchase handling come from callers.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ralledor.comiforge.ui.widget.WidgetLoading;
import com.ralledor.comiforge.ui.widget.WidgetPremiumVer3;

/**
 * Views of the subscription screen (activity_premium).
 */
public abstract class SubsBinding extends ViewDataBinding {
    public final AppCompatButton btnBuy;
    public final AppCompatButton btnClose;
    public final WidgetLoading loadingView;
    /**
     * Shows nothing until callers give it an adapter and a layout manager.
     */
    public final RecyclerView recyclerSubs;
    public final WidgetPremiumVer3 planView;
    public final AppCompatTextView textPrivacy;
    public final AppCompatTextView textTerms;
    public final RelativeLayout rootLayout;

    public SubsBinding(View root, AppCompatButton btnBuy, AppCompatButton btnClose, WidgetLoading loadingView, RecyclerView recyclerSubs, WidgetPremiumVer3 planView, AppCompatTextView textPrivacy, AppCompatTextView textTerms, RelativeLayout rootLayout) {
        super(null, root, 0);
        this.btnBuy = btnBuy;
        this.btnClose = btnClose;
        this.loadingView = loadingView;
        this.recyclerSubs = recyclerSubs;
        this.planView = planView;
        this.textPrivacy = textPrivacy;
        this.textTerms = textTerms;
        this.rootLayout = rootLayout;
    }
}
