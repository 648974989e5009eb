/*
 * Binds a layout made of a single RecyclerView that is itself the root: mapBindings is asked for
 * one slot with no id table, so slot 0, the root, is the only view. Construction and invalidateAll
 * set one dirty bit and request a rebind. executeBindings clears the bit without binding anything,
 * because the layout declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView recycler;

    public long dirtyFlags = -1;


    public RecyclerBinding(final View container) {
        // With a size of 1 and no id table, the array holds just the root, which must be a
        // RecyclerView or the cast throws.
        this(container, (RecyclerView) mapBindings(null, container, 1, null, null)[0]);
    }

    private RecyclerBinding(final View container, final RecyclerView recycler) {
        super(null, container, 0);

        // The field is assigned before the tag is cleared, since the next line reads it.
        this.recycler = recycler;

        // recycler is the root, so this clears the root's layout tag before the binding is stored
        // there.
        this.recycler.setTag(null);
        this.setRootTag(container);
        synchronized (this) {
            // Replaces the initial -1 with a single dirty bit before the first rebind is
            // requested.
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
            // True whenever the flag is nonzero.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, and the rebind is requested after the lock is
            // released.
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
        // No observed fields exist, so false is returned.
        return false;
    }
}
