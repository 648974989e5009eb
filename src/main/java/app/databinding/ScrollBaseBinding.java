/*
 * Collects the views of a premium page: a subscribe button, price and period texts, two gradient
 * rows, first and second titles, terms and privacy texts, a subscription container and a loading
 * layout. The constructor assigns them after ViewDataBinding setup, with no binding component and
 * no observed fields. Showing loadingView or viewSubs and filling in the texts are left to calling
 * code.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the premium shop page (fragment_premium_shop).
 */
public abstract class ScrollBaseBinding extends ViewDataBinding {
    public final RelativeLayout subscribeButton;
    public final AppCompatTextView tvPrice;
    public final ConstraintLayout viewSubs;
    public final RelativeLayout firstGradientView;
    public final RelativeLayout secondGradientView;
    public final AppCompatTextView tvTerms;
    public final AppCompatTextView tvPeriod;
    public final AppCompatTextView tvSecondTitle;
    public final AppCompatTextView tvFirstTitle;
    public final AppCompatTextView tvPrivacy;
    public final ConstraintLayout loadingView;

    /**
     * Eleven views are passed by position and six of them are AppCompatTextView, so the compiler
     * will not flag two swapped text arguments. tvSecondTitle comes before tvFirstTitle.
     */
    public ScrollBaseBinding(View root, RelativeLayout subscribeButton, AppCompatTextView tvPrice, ConstraintLayout viewSubs, RelativeLayout firstGradientView, RelativeLayout secondGradientView, AppCompatTextView tvTerms, AppCompatTextView tvPeriod, AppCompatTextView tvSecondTitle, AppCompatTextView tvFirstTitle, AppCompatTextView tvPrivacy, ConstraintLayout loadingView) {
        super(null, root, 0);
        this.subscribeButton = subscribeButton;
        this.tvPrice = tvPrice;
        this.viewSubs = viewSubs;
        this.firstGradientView = firstGradientView;
        this.secondGradientView = secondGradientView;
        this.tvTerms = tvTerms;
        this.tvPeriod = tvPeriod;
        this.tvSecondTitle = tvSecondTitle;
        this.tvFirstTitle = tvFirstTitle;
        this.tvPrivacy = tvPrivacy;
        this.loadingView = loadingView;
    }
}
