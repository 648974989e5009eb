/*
 * Base binding for a detail row that holds final references to a frame, a row layout, three images
 * and five texts, all set once in the constructor. The constructor's parameter order differs from
 * the field declaration order: the frame and row come first, then images first to third, then
 * texts first to fifth.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class DetailItemBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatImageView firstImage;
    public final AppCompatTextView firstText;
    public final FrameLayout frameLayout;
    public final AppCompatTextView fourthText;
    public final AppCompatTextView fifthText;
    public final RelativeLayout rowLayout;
    public final AppCompatImageView secondImage;
    public final AppCompatTextView secondText;
    public final AppCompatImageView thirdImage;
    public final AppCompatTextView thirdText;

    public DetailItemBindingBase(View view, FrameLayout frameLayout, RelativeLayout rowLayout, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText, AppCompatTextView fifthText) {
        // Registers no binding component and zero observed fields.
        super(null, view, 0);
        this.frameLayout = frameLayout;
        this.rowLayout = rowLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
