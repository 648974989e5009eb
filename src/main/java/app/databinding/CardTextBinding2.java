/*
 * Binds a card layout whose root is a CardView and exposes that root through the inherited
 * container field. A single dirty flag records whether a rebind is pending. The constructor and
 * invalidateAll set the flag and schedule a rebind, and executeBindings clears it without touching
 * any view, because the layout has no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public final class CardTextBinding2 extends CardBaseBinding {

    public long dirtyFlags = -1;

    /**
     * Static and shared by every instance, since the id table is the same for each inflation of
     * the layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // layout view ids mapped to their index in the bound views array
    static {
        viewIds.put(2131362833, 1);
        viewIds.put(2131362746, 2);
        viewIds.put(2131362728, 3);
    }


    public CardTextBinding2(final View container) {
        // mapBindings walks the inflated tree and returns a four-slot array: slot 0 holds the
        // root, and slots 1 to 3 hold the views whose ids are listed in viewIds.
        this(container, mapBindings(null, container, 4, null, viewIds));
    }

    private CardTextBinding2(final View container, final Object[] views) {
        // The root must be a CardView, or this cast throws ClassCastException before any field is
        // set.
        super(container, (CardView) views[0]);
        ((CardView) this.container).setTag(null);
        // Stores this binding as the root's tag so it can be found again from the view; the root's
        // layout tag was cleared just before, so the two tags do not clash.
        this.setRootTag(container);
        synchronized (this) {
            // Replaces the initial -1 with one dirty bit so that the first scheduled pass sees a
            // pending rebind.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables or expressions to evaluate, so running the bindings only
            // marks the state clean.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is reset under the lock, but requestRebind is called outside it so that
            // scheduling does not hold this monitor.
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
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }
}
