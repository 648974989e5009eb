/*
 * Binds a home item layout whose root is a ConstraintLayout. It maps nine views by id and passes
 * 0, the root and null to ScreenBinding. The one dirty flag is set on construction and by
 * invalidateAll, each followed by a rebind request. executeBindings clears the flag without
 * touching the views, because the layout declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class ItemHomeBinding extends ScreenBinding {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds = new SparseIntArray();
    // layout view ids mapped to their index in the bound views array
    static {
        // Layout id to slot, for slots 1 through 8; slot 0 is the root.
        viewIds.put(2131362036, 1);
        viewIds.put(2131362891, 2);
        viewIds.put(2131362895, 3);
        viewIds.put(2131362922, 4);
        viewIds.put(2131362892, 5);
        viewIds.put(2131362896, 6);
        viewIds.put(2131362898, 7);
        viewIds.put(2131362222, 8);
    }


    public ItemHomeBinding(final View container) {
        // Nine slots: the root plus eight ids from viewIds.
        this(container, mapBindings(null, container, 9, null, viewIds));
    }

    private ItemHomeBinding(final View container, final Object[] views) {
        // Of the mapped array, only slot 0 is used below, where it must be a ConstraintLayout or
        // the cast throws.
        super( 0, container , null);
        ((ConstraintLayout) views[0]).setTag(null);
        // The root's layout tag has just been cleared, so it can now hold this binding.
        this.setRootTag(container);
        synchronized (this) {
            // Sets one dirty bit so the rebind requested next counts as pending.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no data to bind, running the bindings only resets the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero flag, for example 1 right after construction.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock; requestRebind then schedules executeBindings.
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
        // No observable fields are tracked, so this returns false.
        return false;
    }
}
