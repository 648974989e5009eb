/*
 * A binding with no views and no variables of its own. Its constructor sets no flag, so
 * mDirtyFlags starts at 0 and hasPendingBindings returns false until invalidateAll sets it to 1
 * and requests a rebind.
 */
package app.databinding;

import android.view.View;


public final class FlagBinding extends MapperBuiltBinding {
    public static final int EMPTY_FLAG = 0;
    public long mDirtyFlags;


    public FlagBinding(int flag, View root, Object component) {
        // Reorders the arguments into component, root, flag for MapperBuiltBinding.
        super(component, root, flag);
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
