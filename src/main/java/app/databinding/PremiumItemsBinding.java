package app.databinding;

import android.view.View;

import com.ralledor.comiforge.ui.widget.ItemPremium;

import a0.f_2;

public abstract class PremiumItemsBinding extends f_2 {

    public static final int DEFAULT_POSITION = 0;

    public final ItemPremium premiumFirst;

    public final ItemPremium premiumSecond;

    public final ItemPremium premiumThird;

    /**
     * All three items share a type, so swapping two arguments compiles and binds the wrong item.
     */
    public PremiumItemsBinding(
            View _root,
            ItemPremium premiumFirst,
            ItemPremium premiumSecond,
            ItemPremium premiumThird) {
        super(0, _root, null);
        this.premiumFirst = premiumFirst;
        this.premiumSecond = premiumSecond;
        this.premiumThird = premiumThird;
    }
}
