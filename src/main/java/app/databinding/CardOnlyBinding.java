/*
 * Holds the card view of a layout binding as one final public field, set once in the constructor
 * after the root is passed up.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;


public abstract class CardOnlyBinding extends MapperBuiltBinding {

    public static final int DEFAULT_POSITION = 0;

    public final CardView card;

    public CardOnlyBinding(
            View _root,
            CardView card) {
        super(null, _root, 0);
        this.card = card;
    }
}
