/*
 * Declares the edit-prompt sheet's views as public final fields for a concrete subclass to fill.
 * The constructor only stores the views it is handed, with no lookups or null checks, so whatever
 * the subclass passes, including null, is what callers see.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the edit-prompt sheet (bottom_sheet_edit_prompt).
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final View bgView;
    public final AppCompatImageButton btnClose;
    public final RelativeLayout btnSend;
    public final AppCompatImageView btnClear;
    public final FrameLayout adContainer;
    public final AppCompatImageView icAds;
    public final TextView tvCounter;
    public final AppCompatTextView tvLightningCost;
    public final LinearLayoutCompat viewSubtractLightning;
    public final View dividerTop;
    public final View dividerBottom;
    public final AppCompatEditText edtPrompt;

    /**
     * Parameters after root map one to one onto the fields in declaration order, and swapping two
     * of the same type still compiles.
     */
    public BaseBinding(View root, View bgView, AppCompatImageButton btnClose, RelativeLayout btnSend, AppCompatImageView btnClear, FrameLayout adContainer, AppCompatImageView icAds, TextView tvCounter, AppCompatTextView tvLightningCost, LinearLayoutCompat viewSubtractLightning, View dividerTop, View dividerBottom, AppCompatEditText edtPrompt) {
        // No binding component and zero observed local fields are passed, so nothing here is
        // tracked for changes.
        super(null, root, 0);
        this.bgView = bgView;
        this.btnClose = btnClose;
        this.btnSend = btnSend;
        this.btnClear = btnClear;
        this.adContainer = adContainer;
        this.icAds = icAds;
        this.tvCounter = tvCounter;
        this.tvLightningCost = tvLightningCost;
        this.viewSubtractLightning = viewSubtractLightning;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.edtPrompt = edtPrompt;
    }
}
