/*
 * Binds a RelativeLayout root that includes a nav bar layout. Slot 1 of the mapped array holds the
 * included layout's root, and bindNavBar turns it into a NavBarBinding by looking up three
 * required children. That NavBarBinding and the slot-0 RelativeLayout both go to BaseNavBinding.
 * With no variables, the rebind cycle only sets and clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ralledor.comiforge.ui.widget.CustomNavBottom;

import androidx.viewbinding.ViewBindings;
import navbar.NavBarBinding;
import androidx.databinding.ViewDataBinding;

public final class NavHostBinding extends BaseNavBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362044, 1);
    }

    public NavHostBinding(View root) {
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private NavHostBinding(View root, Object[] objArr) {
        // bindNavBar is evaluated as an argument before super runs, so a missing child throws
        // while the binding is still being built.
        super(root, bindNavBar(objArr[1]),
                (RelativeLayout) objArr[0]);
        this.rowBar.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Binds the included nav bar layout; throws if one of its required children is missing.
    private static NavBarBinding bindNavBar(Object root) {
        if (root != null) {
            View rootView = (View) root;
            // i is set before each lookup to the id being searched for, so a failed lookup reports
            // that id. For example, if content is found but pager is not, i holds the second id
            // when the exception is thrown.
            int i = 2131362358;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362358);
            if (content != null) {
                i = 2131362359;
                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131362359);
                if (pager != null) {
                    i = 2131362427;
                    CustomNavBottom customNavBottom = (CustomNavBottom) ViewBindings.findChildViewById(rootView, 2131362427);
                    if (customNavBottom != null) {
                        // The included root must itself be a ConstraintLayout; any other type
                        // throws ClassCastException here.
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        return new NavBarBinding(rootLayout, content, pager, customNavBottom);
                    }
                }
            }
            // Reached when any of the three lookups returns null; getResourceName turns the
            // numeric id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        // A null slot yields a null NavBarBinding rather than an exception.
        return null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
