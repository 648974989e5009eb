/*
 * Holds the views of a screen: an ad frame, back and continue buttons, a next button with its
 * image, a back image, a list, a title and a CoordinatorLayout. A subclass finds these views and
 * passes them in, and each is stored once in a final field. ViewDataBinding receives no component
 * and zero local fields, so it watches no observables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMainBinding extends ViewDataBinding {
    public final FrameLayout adFrame;
    public final RelativeLayout btnBack;
    public final RelativeLayout btnContinue;
    public final LinearLayout btnNext;
    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgNext;
    public final RecyclerView listView;
    public final TextView tvTitle;
    public final CoordinatorLayout coordinatorRoot;

    /**
     * root is the inflated View handed to BindingHolder; root2 is the CoordinatorLayout kept in
     * the coordinatorRoot field.
     */
    public BaseMainBinding(View root, FrameLayout adFrame, RelativeLayout btnBack, RelativeLayout btnContinue,
            LinearLayout btnNext, AppCompatImageView imgBack, AppCompatImageView imgNext, RecyclerView listView,
            TextView tvTitle, CoordinatorLayout root2) {
        // Zero is the local field count, so no observable slots are reserved for this binding.
        super(null, root, 0);
        this.adFrame = adFrame;
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
        this.btnNext = btnNext;
        this.imgBack = imgBack;
        this.imgNext = imgNext;
        this.listView = listView;
        this.tvTitle = tvTitle;
        this.coordinatorRoot = root2;
    }
}
