package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import binding.BindingHolder;

public final class LinearBinding extends BaseLinearBinding {
    public long mDirtyFlags = -1L;

    public LinearBinding(View root) {
        super(EMPTY_FLAG, root, null);
        // Count 1 holds only the root at slot 0, so no ID map is passed.
        Object[] objArr = BindingHolder.mapBindings(root, 1, null);
        ((LinearLayoutCompat) objArr[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Set to 1 so hasPendingBindings reports true after construction.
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
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
