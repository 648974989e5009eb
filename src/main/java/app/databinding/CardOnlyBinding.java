package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import a0.f_2;

public abstract class CardOnlyBinding extends f_2 {

    /**
     * Compile-time constant: callers inline it and must be recompiled if it changes.
     */
    public static final int DEFAULT_POSITION = 0;

    public final CardView card;

    public CardOnlyBinding(
            View _root,
            CardView card) {
        super(0, _root, null);
        this.card = card;
    }
}
