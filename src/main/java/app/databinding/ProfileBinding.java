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
    public final AppCompatImageView btnChangeAvatar;
    public final RelativeLayout btnDeleteAccount;
    public final CardView cvAvatar;
    public final AppCompatEditText tvDisplayName;
    public final AppCompatImageView icCrown;
    public final AppCompatImageView imgAvatar;
    public final AppCompatTextView tvUserName;
    public final ConstraintLayout btnSignOut;
    public final ConstraintLayout layoutContent;
    public final View divider;

    public ProfileBinding(View root, AppCompatImageView btnBack, View bgTop, AppCompatImageView btnChangeAvatar, RelativeLayout btnDeleteAccount, CardView cvAvatar, AppCompatEditText tvDisplayName, AppCompatImageView icCrown, AppCompatImageView imgAvatar, AppCompatTextView tvUserName, ConstraintLayout btnSignOut, ConstraintLayout layoutContent, View divider) {
        super(null, root, 0);
        this.btnBack = btnBack;
        this.bgTop = bgTop;
        this.btnChangeAvatar = btnChangeAvatar;
        this.btnDeleteAccount = btnDeleteAccount;
        this.cvAvatar = cvAvatar;
        this.tvDisplayName = tvDisplayName;
        this.icCrown = icCrown;
        this.imgAvatar = imgAvatar;
        this.tvUserName = tvUserName;
        this.btnSignOut = btnSignOut;
        this.layoutContent = layoutContent;
        this.divider = divider;
    }
}
