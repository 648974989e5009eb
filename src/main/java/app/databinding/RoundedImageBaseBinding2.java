/*
 * Holds the views of a rounded-avatar layout, each passed once through the constructor into a
 * public final field: a RelativeLayout, two ConstraintLayout panels, four RoundedImageViews and a
 * LinearLayoutCompat action bar.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.databinding.ViewDataBinding;

public abstract class RoundedImageBaseBinding2 extends ViewDataBinding {

    public static final int UNSET_ID = 0;
    public final RelativeLayout rootLayout;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout rightPanel;
    public final RoundedImageView avatarOne;
    public final RoundedImageView avatarTwo;
    public final RoundedImageView avatarThree;
    public final RoundedImageView avatarFour;
    public final LinearLayoutCompat actionBar;

    /**
     * The four RoundedImageView parameters sit side by side, so a subclass that swaps two still
     * compiles and fills the wrong avatar fields.
     */
    public RoundedImageBaseBinding2(View view, RelativeLayout rootLayout, ConstraintLayout leftPanel, ConstraintLayout rightPanel, RoundedImageView avatarOne, RoundedImageView avatarTwo, RoundedImageView avatarThree, RoundedImageView avatarFour, LinearLayoutCompat actionBar) {
        // No binding component and zero tracked local fields.
        super(null, view, 0);
        this.rootLayout = rootLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.avatarFour = avatarFour;
        this.actionBar = actionBar;
    }
}
