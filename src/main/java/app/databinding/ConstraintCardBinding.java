/*
 * Binds a ConstraintLayout root with four id'd views into ImageCardBaseBinding: slot 1 becomes
 * badgeImage, slot 2 cardFront, slot 4 cardBack and slot 3 overlayImage. Construction clears the
 * root's tag, attaches the binding to the root and leaves mDirtyFlags at 1 with a rebind
 * requested. executeBindings then only resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class ConstraintCardBinding extends ImageCardBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // Keys are view ids mapped to slots 1 to 4; slot 0 holds the root, cast below as
        // ConstraintLayout.
        sViewsWithIds.put(2131361944, 1);
        sViewsWithIds.put(2131361946, 2);
        sViewsWithIds.put(2131362241, 3);
        sViewsWithIds.put(2131361974, 4);
    }

    public ConstraintCardBinding(View view) {
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private ConstraintCardBinding(View view, Object[] bindings) {
        // Four ids plus the root give a count of 5.
        // Cards come from slots 2 and 4 and images from slots 1 and 3. The mixed order follows the
        // base's parameter list, not the slot numbers.
        super(view, (AppCompatImageView) bindings[1], (CardView) bindings[2], (CardView) bindings[4],
                (AppCompatImageView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view, whose plain tag was cleared just before.
        setRootTag(view);
        synchronized (this) {
            // Marks the whole binding dirty; any nonzero value makes hasPendingBindings return
            // true.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // Returning false tells ViewDataBinding the change caused no update, since nothing is
        // observed here.
        return false;
    }
}
