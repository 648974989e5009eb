/*
 * Holds three views of the same custom item type from one layout as final public fields set in the
 * constructor. Because the three share a type, callers must pass them in first, second, third
 * order, or fields get the wrong view.
 */
package app.databinding;

import android.view.View;

import com.ralledor.comiforge.ui.widget.ItemPremium;

import androidx.databinding.ViewDataBinding;

public abstract class PremiumItemsBinding extends ViewDataBinding {

    public static final int DEFAULT_POSITION = 0;

    public final ItemPremium premiumFirst;

    public final ItemPremium premiumSecond;

    public final ItemPremium premiumThird;

    public PremiumItemsBinding(
            View _root,
            ItemPremium premiumFirst,
            ItemPremium premiumSecond,
            ItemPremium premiumThird) {
        super(null, _root, 0);
        this.premiumFirst = premiumFirst;
        this.premiumSecond = premiumSecond;
        this.premiumThird = premiumThird;
    }
}
