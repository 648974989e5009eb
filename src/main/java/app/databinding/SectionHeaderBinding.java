/*
 * Binds a section header layout whose root is a CardView. It maps five views by id and passes a
 * plain view, a text view, the root card and two linear layouts to SummaryBinding. One dirty flag
 * is set on construction and by invalidateAll, each followed by a rebind request. executeBindings
 * clears the flag without changing any view, because the layout declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public final class SectionHeaderBinding extends SummaryBinding {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds = new SparseIntArray();
    // layout view ids mapped to their index in the bound views array
    static {
        // Layout ids mapped to slots 1 to 4; slot 0 is the root.
        viewIds.put(2131362945, 1);
        viewIds.put(2131362822, 2);
        viewIds.put(2131362907, 3);
        viewIds.put(2131362599, 4);
    }


    public SectionHeaderBinding(final View container) {
        // Five slots: the root and the four ids in viewIds.
        this(container, mapBindings(null, container, 5, null, viewIds));
    }

    private SectionHeaderBinding(final View container, final Object[] views) {
        // The root in slot 0 is passed third, as a CardView. Slot 4 goes in first as a plain View,
        // and slots 3 and 1 last as linear layouts.
        super(container, (View) views[4], (TextView) views[2], (CardView) views[0], (LinearLayout) views[3],
                (LinearLayout) views[1]);
        // mCard is set by SummaryBinding from the arguments above, so the super call must assign
        // it before this line reads it.
        this.mCard.setTag(null);
        this.setRootTag(container);
        synchronized (this) {
            // Replaces the initial -1 with a single dirty bit before the rebind is requested.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The layout binds no values, so only the flag resets.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending for any nonzero flag.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the lock, then schedules the rebind once the lock is released.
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
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}
