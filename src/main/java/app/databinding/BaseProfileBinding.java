/*
 * Holds the views of a profile card: name, title and verified texts, profile and down icons, two
 * divider views and two ConstraintLayout rows. A subclass finds the views and passes them in, and
 * the constructor stores each in its final field. ViewDataBinding is told there are zero local
 * fields to watch.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseProfileBinding extends ViewDataBinding {

    public static final int EMPTY_FLAG = 0;
    public final AppCompatImageView downIcon;
    public final View line1;
    public final View line2;
    public final AppCompatTextView name;
    public final AppCompatImageView profileImage;
    public final AppCompatTextView profileTitle;
    public final ConstraintLayout rowplan;
    public final ConstraintLayout rowprofileTitle;
    public final AppCompatTextView verified;

    /**
     * The parameter order differs from the field order, with name first and downIcon second, so
     * callers must pass views in this order.
     */
    public BaseProfileBinding(View root, AppCompatTextView name, AppCompatImageView downIcon, AppCompatImageView profileImage,
                              AppCompatTextView profileTitle, View line1, View line2, AppCompatTextView verified,
                              ConstraintLayout rowplan, ConstraintLayout rowprofileTitle) {
        super(null, root, EMPTY_FLAG);
        this.name = name;
        this.downIcon = downIcon;
        this.profileImage = profileImage;
        this.profileTitle = profileTitle;
        this.line1 = line1;
        this.line2 = line2;
        this.verified = verified;
        this.rowplan = rowplan;
        this.rowprofileTitle = rowprofileTitle;
    }
}
