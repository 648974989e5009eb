package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import binding.BindingHolder;

/**
 * Keeps the card ViewGroup and a content view. The root goes to super as a separate argument.
 */
public abstract class CardContainerBinding extends BindingHolder {


    public final ViewGroup container;

    public final View contentView;


    public CardContainerBinding(View container, ViewGroup cardContainer, View contentView) {
        super(0, container , null);

        this.container = cardContainer;

        this.contentView = contentView;
    }
}
