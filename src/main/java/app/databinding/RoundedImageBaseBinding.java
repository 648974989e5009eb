/*
 * Abstract binding base holding a cover image, a title text and four rounded thumbnail views from
 * one layout. Subclasses supply each view already resolved. The constructor registers the root
 * with no binding component and no observed fields, then stores the six references.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.databinding.ViewDataBinding;

public abstract class RoundedImageBaseBinding extends ViewDataBinding {

    public final AppCompatImageView coverImage;

    public final AppCompatTextView titleText;

    public final RoundedImageView thumbOne;

    public final RoundedImageView thumbTwo;

    public final RoundedImageView thumbThree;

    public final RoundedImageView thumbFour;

    public RoundedImageBaseBinding(View container, AppCompatImageView coverImage, AppCompatTextView titleText, RoundedImageView thumbOne, RoundedImageView thumbTwo, RoundedImageView thumbThree, RoundedImageView thumbFour) {
        // Passes no binding component and zero observed fields, so no observable ever marks this
        // binding dirty.
        super(null, container, 0);

        this.coverImage = coverImage;

        this.titleText = titleText;

        this.thumbOne = thumbOne;

        this.thumbTwo = thumbTwo;

        this.thumbThree = thumbThree;

        this.thumbFour = thumbFour;
    }
}
