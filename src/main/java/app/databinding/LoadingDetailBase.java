/*
 * Holds the views of a subscription popup. These are continue and close buttons, a title, a
 * loading widget, and yearly and monthly plan rows with their price, period and label texts. They
 * also include a weekly price, terms and privacy texts, and the card and content containers. The
 * fields and their order match DetailBase except for tvSaleBadge, yet the two classes share no
 * parent beyond ViewDataBinding, so code cannot treat one as the other.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.ralledor.comiforge.ui.widget.WidgetLoading;

/**
 * Views of the second subscription popup (popup_subs_v2).
 */
public abstract class LoadingDetailBase extends ViewDataBinding {
    public final RelativeLayout btnContinue;
    public final AppCompatImageView btnClose;
    public final AppCompatTextView tvTitle;
    public final WidgetLoading loadingView;
    public final RelativeLayout planYearly;
    public final RelativeLayout planMonthly;
    public final AppCompatTextView tvWeeklyPrice;
    public final AppCompatTextView tvYearlyPrice;
    public final AppCompatTextView tvTerms;
    public final AppCompatTextView tvMonthlyPrice;
    public final AppCompatTextView tvMonthlyPeriod;
    public final AppCompatTextView tvYearlyPeriod;
    public final AppCompatTextView tvYearlyLabel;
    public final AppCompatTextView tvMonthlyLabel;
    public final AppCompatTextView tvPrivacy;
    public final CardView rootCard;
    public final ConstraintLayout contentLayout;

    /**
     * Seventeen views are passed by position and ten of them are AppCompatTextView, so swapping
     * two text arguments compiles but wires the wrong fields.
     */
    public LoadingDetailBase(View root, RelativeLayout btnContinue, AppCompatImageView btnClose, AppCompatTextView tvTitle, WidgetLoading loadingView, RelativeLayout planYearly, RelativeLayout planMonthly, AppCompatTextView tvWeeklyPrice, AppCompatTextView tvYearlyPrice, AppCompatTextView tvTerms, AppCompatTextView tvMonthlyPrice, AppCompatTextView tvMonthlyPeriod, AppCompatTextView tvYearlyPeriod, AppCompatTextView tvYearlyLabel, AppCompatTextView tvMonthlyLabel, AppCompatTextView tvPrivacy, CardView rootCard, ConstraintLayout contentLayout) {
        // No binding component and zero observed fields; the constructor only stores views.
        super(null, root, 0);
        this.btnContinue = btnContinue;
        this.btnClose = btnClose;
        this.tvTitle = tvTitle;
        this.loadingView = loadingView;
        this.planYearly = planYearly;
        this.planMonthly = planMonthly;
        this.tvWeeklyPrice = tvWeeklyPrice;
        this.tvYearlyPrice = tvYearlyPrice;
        this.tvTerms = tvTerms;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvMonthlyPeriod = tvMonthlyPeriod;
        this.tvYearlyPeriod = tvYearlyPeriod;
        this.tvYearlyLabel = tvYearlyLabel;
        this.tvMonthlyLabel = tvMonthlyLabel;
        this.tvPrivacy = tvPrivacy;
        this.rootCard = rootCard;
        this.contentLayout = contentLayout;
    }
}
