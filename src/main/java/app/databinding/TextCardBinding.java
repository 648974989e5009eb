/*
 * Holds a text view and the card view of one layout as final public fields, set once in the
 * constructor after the root is passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class TextCardBinding extends ViewDataBinding {
    public static final int DEFAULT_POSITION = 0;
    public final TextView titleText;
    public final CardView cardView;

    public TextCardBinding(
            View _root,
            TextView titleText,
            CardView cardView) {
        super(null, _root, 0);
        this.titleText = titleText;
        this.cardView = cardView;
    }
}
