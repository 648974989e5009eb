/*
 * Abstract binding base built on MapperBuiltBinding that keeps a card container view group and a
 * separate content view. Both are handed in by subclasses, and the root view goes to the
 * superclass with no binding component and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;


public abstract class CardContainerBinding extends MapperBuiltBinding {


    public final ViewGroup container;

    public final View contentView;


    public CardContainerBinding(View container, ViewGroup cardContainer, View contentView) {
        super(null, container, 0);

        this.container = cardContainer;

        this.contentView = contentView;
    }
}
