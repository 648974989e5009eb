/*
 * Exposes the views of a profile editing sheet. These are a back button, a top background, an
 * avatar card and image, a crown icon, and a displayed user name next to an editable one with its
 * edit icon. They also include delete-account and sign-out rows, a loading layout and a divider.
 * The constructor only stores the views handed to it after ViewDataBinding setup, so switching
 * between userName and edtUserName, or showing viewLoading, is left to the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the edit-profile sheet (bottom_sheet_edit_profile).
 */
public abstract class ProfileBinding extends ViewDataBinding {
    public final AppCompatImageView btnBack;
    public final View bgTop;
    public final AppCompatImageView icEditUserName;
    public final RelativeLayout btnDeleteAccount;
    public final CardView cvAvatar;
    /**
     * This editable field is separate from the userName text view; any copying of text between the
     * two happens in calling code.
     */
    public final AppCompatEditText edtUserName;
    public final AppCompatImageView icCrown;
    public final AppCompatImageView imgAvatar;
    public final AppCompatTextView userName;
    public final ConstraintLayout btnSignOut;
    public final ConstraintLayout viewLoading;
    public final View divider;

    public ProfileBinding(View root, AppCompatImageView btnBack, View bgTop, AppCompatImageView icEditUserName, RelativeLayout btnDeleteAccount, CardView cvAvatar, AppCompatEditText edtUserName, AppCompatImageView icCrown, AppCompatImageView imgAvatar, AppCompatTextView userName, ConstraintLayout btnSignOut, ConstraintLayout viewLoading, View divider) {
        super(null, root, 0);
        this.btnBack = btnBack;
        this.bgTop = bgTop;
        this.icEditUserName = icEditUserName;
        this.btnDeleteAccount = btnDeleteAccount;
        this.cvAvatar = cvAvatar;
        this.edtUserName = edtUserName;
        this.icCrown = icCrown;
        this.imgAvatar = imgAvatar;
        this.userName = userName;
        this.btnSignOut = btnSignOut;
        this.viewLoading = viewLoading;
        this.divider = divider;
    }
}
