package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import a0.f_2;

/**
 * One class serves several layouts. variant selects the expected root type and is fixed at
 * construction.
 */
public final class VariantBinding extends f_2 {
    public long mDirtyFlags;
    public final int variant;

    public VariantBinding(View rootView, int variantIndex) {
        super(0, rootView, null);
        this.variant = variantIndex;

        // variant 1 has a ConstraintLayout root, every other variant a LinearLayoutCompat root
        switch (variantIndex) {
            default: {
                // One slot and no id map, so only slot 0 is read. A root of the wrong type throws
                // ClassCastException.
                final Object[] bindings = f_2.D(rootView, 1, null);
                // -1 sets every flag until the locked write below narrows it to 1.
                this.mDirtyFlags = -1L;
                ((LinearLayoutCompat) bindings[0]).setTag(null);
                this.G(rootView);
                synchronized (this) {
                    this.mDirtyFlags = 1L;
                }
                this.E();
                break;
            }
            case 1: {
                final Object[] bindings = f_2.D(rootView, 1, null);
                this.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                this.G(rootView);
                synchronized (this) {
                    this.mDirtyFlags = 1L;
                }
                this.E();
                break;
            }
        }
    }

    // true while any dirty flag is set
    @Override
    public final boolean A() {
        // Both branches read the same field under the same lock, so every variant gives the same
        // answer.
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
    public final void z() {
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
}
