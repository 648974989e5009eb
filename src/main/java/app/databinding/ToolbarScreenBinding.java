/*
 * Binds a toolbar screen layout whose root is a ConstraintLayout. It maps nine views by id and
 * passes 0, the root and null to ScreenBinding. Construction and invalidateAll set one dirty bit
 * and request a rebind. executeBindings only clears the bit, because the layout declares no
 * variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class ToolbarScreenBinding extends ScreenBinding {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds = new SparseIntArray();
    // layout view ids mapped to their index in the bound views array
    static {
        // Layout id to slot, for slots 1 through 8; slot 0 is the root.
        viewIds.put(2131362433, 1);
        viewIds.put(2131361926, 2);
        viewIds.put(2131362274, 3);
        viewIds.put(2131362833, 4);
        viewIds.put(2131362573, 5);
        viewIds.put(2131362813, 6);
        viewIds.put(2131362046, 7);
        viewIds.put(2131362728, 8);
    }


    public ToolbarScreenBinding(final View container) {
        // Nine slots: the root plus the eight listed ids.
        this(container, mapBindings(null, container, 9, null, viewIds));
    }

    private ToolbarScreenBinding(final View container, final Object[] views) {
        // Below, only slot 0 is read from the mapped array, and it must be a ConstraintLayout or
        // the cast throws.
        super( 0, container , null);
        ((ConstraintLayout) views[0]).setTag(null);
        // With its layout tag cleared, the root now stores this binding.
        this.setRootTag(container);
        synchronized (this) {
            // One dirty bit makes the first requested rebind count as pending.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so executing only marks the binding clean.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero flag, for example 1 after invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock, with the rebind requested after the lock is released.
            dirtyFlags = 1L;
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
        // No observable fields are tracked, so false is returned.
        return false;
    }
}
