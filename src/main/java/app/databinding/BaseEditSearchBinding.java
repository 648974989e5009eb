/*
 * Declares the report sheet's views as public final fields for a concrete subclass to supply. The
 * constructor stores each argument in the field of the same name and does no lookups, so the
 * subclass decides every value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the report sheet (bottomsheet_send_report).
 */
public abstract class BaseEditSearchBinding extends ViewDataBinding {
    public final AppCompatTextView btnSubmit;
    public final AppCompatImageButton btnClose;
    public final AppCompatImageView ivScene;
    public final LinearLayoutCompat reasonList;
    public final AppCompatImageView btnOther;
    public final NestedScrollView scrollView;
    public final TextView counterText;
    public final AppCompatEditText etDescription;

    /**
     * Several parameters share a type, so argument order alone places each view in its field.
     */
    public BaseEditSearchBinding(View root, AppCompatTextView btnSubmit, AppCompatImageButton btnClose, AppCompatImageView ivScene, LinearLayoutCompat reasonList, AppCompatImageView btnOther, NestedScrollView scrollView, TextView counterText, AppCompatEditText etDescription) {
        // Passes no binding component and zero local fields, leaving no observable state to track.
        super(null, root, 0);
        this.btnSubmit = btnSubmit;
        this.btnClose = btnClose;
        this.ivScene = ivScene;
        this.reasonList = reasonList;
        this.btnOther = btnOther;
        this.scrollView = scrollView;
        this.counterText = counterText;
        this.etDescription = etDescription;
    }
}
