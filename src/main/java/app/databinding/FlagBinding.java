package app.databinding;

import android.view.View;

import binding.BindingHolder;

public final class FlagBinding extends BindingHolder {
    public static final int EMPTY_FLAG = 0;
    /**
     * No initializer: starts at 0, so hasPendingBindings is false until something sets it.
     */
    public long mDirtyFlags;


    public FlagBinding(int flag, View root, Object component) {
        // Flag and component pass straight through, unlike the fixed-flag bases.
        super(flag, root, component);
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
