/*
 * Binds a layout made only of a LinearLayoutCompat root. The constructor maps one slot with no id
 * table, so objArr[0] is that root. It then clears the root's tag, links the binding to root and
 * marks it dirty before requestRebind schedules executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public final class LinearBinding extends BaseLinearBinding {
    public long mDirtyFlags = -1L;

    public LinearBinding(View root) {
        // Calls BaseLinearBinding with EMPTY_FLAG, which becomes zero local fields in
        // ViewDataBinding.
        super(EMPTY_FLAG, root, null);
        Object[] objArr = mapBindings(null, root, 1, null, null);
        ((LinearLayoutCompat) objArr[0]).setTag(null);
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
