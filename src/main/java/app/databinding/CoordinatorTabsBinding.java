/*
 * Builds the binding for a CoordinatorLayout-rooted layout in two steps. The public constructor
 * walks the inflated tree once with mapBindings, placing the root in slot 0 and each id from the
 * static table in its slot of a ten-element array. The private constructor casts six of those
 * slots into ScrollTabsBinding's fields. It then clears the root's tag, records this binding on
 * the root and sets the dirty flag, so the first rebind pass is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public final class CoordinatorTabsBinding extends ScrollTabsBinding {

    public static final SparseIntArray sViewsWithIds;

    // view id -> slot in the array returned by f_2.D
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362574, 1);
        sViewsWithIds.put(2131362346, 2);
        sViewsWithIds.put(2131362081, 3);
        sViewsWithIds.put(2131362329, 4);
        sViewsWithIds.put(2131361932, 5);
        sViewsWithIds.put(2131362272, 6);
        sViewsWithIds.put(2131362653, 7);
        sViewsWithIds.put(2131361990, 8);
        sViewsWithIds.put(2131362273, 9);
    }

    public long mDirtyFlags;

    public CoordinatorTabsBinding(View root) {
        // The array size must exceed the largest slot in the table. Slots run up to 9 here, so 10
        // elements are needed; a new id mapped to slot 10 would need 11.
        this(root, mapBindings(null, root, 10, null, CoordinatorTabsBinding.sViewsWithIds));
    }

    private CoordinatorTabsBinding(View root, Object[] bindings) {
        // A cast throws ClassCastException if the inflated layout gives a slot another view type.
        // A table id not found in the tree leaves its slot null, and that null becomes the field.
        super(
                root,
                (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[8],
                (FragmentContainerView) bindings[3],
                (FragmentContainerView) bindings[2],
                (NestedScrollView) bindings[1],
                (TabLayout) bindings[7]);
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    // true while any dirty flag is set
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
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
