/*
 * Binding whose views come from its caller, not from a lookup in the tree: the constructor passes
 * the root, a card container and a content view straight to CardContainerBinding. Its dirty flag
 * starts at 0, and the constructor neither sets it nor requests a rebind, so hasPendingBindings
 * reports false until invalidateAll sets the flag and schedules executeBindings, which clears it
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public final class GroupItemBinding extends CardContainerBinding {

    /**
     * Starts clean, unlike the other bindings here, which start at -1 and set the flag to 1 when
     * built.
     */
    public long dirtyFlags = 0;

    /**
     * A static table of layout ids to array slots, shared by all instances.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // layout view ids mapped to their index in the bound views array
    static {
        viewIds.put(2131361932, 1);
        viewIds.put(2131362278, 2);
        viewIds.put(2131362836, 3);
        viewIds.put(2131362943, 4);
        viewIds.put(2131362288, 5);
        viewIds.put(2131362728, 6);
        viewIds.put(2131361968, 7);
        viewIds.put(2131362277, 8);
        viewIds.put(2131362724, 9);
        viewIds.put(2131361991, 10);
        viewIds.put(2131362880, 11);
        viewIds.put(2131362308, 12);
        viewIds.put(2131362845, 13);
    }


    public GroupItemBinding(final View container, final ViewGroup cardContainer, final View contentView) {
        // All three views pass through unchanged, so the caller decides which views back the
        // container and content fields.
        super( container, cardContainer, contentView);
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The layout has no expressions, so executing only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only once the flag is nonzero, which in this class happens through
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After this write, hasPendingBindings reports true until the scheduled
            // executeBindings clears the flag.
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
        // No observables are tracked, so this always returns false and never triggers a rebind.
        return false;
    }
}
