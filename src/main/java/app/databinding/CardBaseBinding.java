/*
 * Abstract binding base that registers the root view with the data binding runtime, with no
 * binding component and no observed fields, and exposes one card container view group.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    public final ViewGroup container;


    public CardBaseBinding(View container, ViewGroup cardContainer) {
        super(null, container, 0);

        this.container = cardContainer;

    }
}
