package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import binding.BindingHolder;

/**
 * The field container holds cardContainer, not the root view given to super.
 */
public abstract class CardBaseBinding extends BindingHolder {

    public final ViewGroup container;


    public CardBaseBinding(View container, ViewGroup cardContainer) {
        super(0, container , null);

        this.container = cardContainer;

    }
}
