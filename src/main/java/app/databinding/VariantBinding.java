/*
 * Binds a layout that has no variables and no mapped ids, with one of two root types chosen by the
 * variant index given at construction. Both constructor branches map only the root into a
 * one-element array, cast it to the expected type, clear its tag, record the binding on it and set
 * the dirty flag before scheduling a rebind. hasPendingBindings and executeBindings later switch
 * on the stored variant, and their branches do the same thing either way.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class VariantBinding extends ViewDataBinding {
    public long mDirtyFlags;
    /**
     * Set once from the constructor's index. Any value other than 1 takes the LinearLayoutCompat
     * branch, so 0, 2 and -1 all behave alike.
     */
    public final int variant;

    public VariantBinding(View rootView, int variantIndex) {
        super(null, rootView, 0);
        this.variant = variantIndex;

        // variant 1 has a ConstraintLayout root, every other variant a LinearLayoutCompat root
        switch (variantIndex) {
            default: {
                // A null id table and one slot mean mapBindings records only the root, in slot 0.
                final Object[] bindings = mapBindings(null, rootView, 1, null, null);
                this.mDirtyFlags = -1L;
                ((LinearLayoutCompat) bindings[0]).setTag(null);
                this.setRootTag(rootView);
                synchronized (this) {
                    this.mDirtyFlags = 1L;
                }
                this.requestRebind();
                break;
            }
            case 1: {
                final Object[] bindings = mapBindings(null, rootView, 1, null, null);
                // If the root is not a ConstraintLayout, the cast on the next line throws
                // ClassCastException, so index 1 must only be used with that layout.
                this.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                this.setRootTag(rootView);
                synchronized (this) {
                    this.mDirtyFlags = 1L;
                }
                this.requestRebind();
                break;
            }
        }
    }

    // true while any dirty flag is set
    @Override
    public final boolean hasPendingBindings() {
        // Both branches return the same locked test, so the result does not depend on the variant.
        switch (this.variant) {
            case 0: {
                synchronized (this) {
                    return this.mDirtyFlags != 0;
                }
            }
            default: {
                synchronized (this) {
                    return this.mDirtyFlags != 0;
                }
            }
        }
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        // Either branch clears all flags under the lock.
        switch (this.variant) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags = 0L;
                }
                break;
            }
            default: {
                synchronized (this) {
                    this.mDirtyFlags = 0L;
                }
                break;
            }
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
