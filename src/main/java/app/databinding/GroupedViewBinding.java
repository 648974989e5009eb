/*
 * Passes its root, a ViewGroup and a child view unchanged to CardContainerBinding and adds only
 * the dirty-flag methods. mDirtyFlags has no initializer and this constructor does not set it.
 * invalidateAll is what raises it to 1 and requests a rebind, and executeBindings drops it back to
 * 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public final class GroupedViewBinding extends CardContainerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    static {
        sViewsWithIds.put(2131362835, 1);
        sViewsWithIds.put(2131362943, 2);
        sViewsWithIds.put(2131362749, 3);
    }

    public GroupedViewBinding(View view, ViewGroup group, View childView) {
        super(view, group, childView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
