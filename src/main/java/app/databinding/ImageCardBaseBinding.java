/*
 * Holds two AppCompatImageViews and two CardViews for image card layouts, each set once by a
 * subclass constructor into a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBaseBinding extends ViewDataBinding {

    public final AppCompatImageView badgeImage;
    public final CardView cardFront;
    public final CardView cardBack;
    public final AppCompatImageView overlayImage;

    /**
     * The order is image, card, card, image; swapping the two cards or the two images still
     * compiles.
     */
    public ImageCardBaseBinding(View view, AppCompatImageView badgeImage, CardView cardFront, CardView cardBack, AppCompatImageView overlayImage) {
        super(null, view, 0);
        this.badgeImage = badgeImage;
        this.cardFront = cardFront;
        this.cardBack = cardBack;
        this.overlayImage = overlayImage;
    }
}
