/*
 * Base binding for a card layout that holds final references to its rounded image, card, action
 * icon and label, set once by the constructor.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CardItemBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatImageView actionIcon;
    public final CardView cardView;
    public final AppCompatTextView labelView;
    public final RoundedImageView imageView;

    public CardItemBindingBase(View view, RoundedImageView imageView, CardView cardView, AppCompatImageView actionIcon, AppCompatTextView labelView) {
        // Passes no binding component and zero observed fields, which matches a subclass whose
        // onFieldChange never reacts.
        super(null, view, 0);
        this.imageView = imageView;
        this.cardView = cardView;
        this.actionIcon = actionIcon;
        this.labelView = labelView;
    }
}
