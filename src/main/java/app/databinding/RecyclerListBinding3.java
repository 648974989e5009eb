/*
 * Binds a list layout whose root is a ConstraintLayout. It maps eight views by id and passes a
 * frame, two RecyclerViews, a title text and two linear layouts to ListBaseBinding. One dirty flag
 * is set when the binding is built and by invalidateAll, each followed by a rebind request.
 * executeBindings only clears it, because the layout declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class RecyclerListBinding3 extends ListBaseBinding {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds = new SparseIntArray();
    // layout view ids mapped to their index in the bound views array
    static {
        // Layout id to slot, for slots 1 through 7; slot 0 holds the root.
        viewIds.put(2131362696, 1);
        viewIds.put(2131362545, 2);
        viewIds.put(2131362587, 3);
        viewIds.put(2131362255, 4);
        viewIds.put(2131362538, 5);
        viewIds.put(2131362539, 6);
        viewIds.put(2131361867, 7);
    }


    public RecyclerListBinding3(final View container) {
        // Eight slots: the root and the seven ids in viewIds.
        this(container, mapBindings(null, container, 8, null, viewIds));
    }

    private RecyclerListBinding3(final View container, final Object[] views) {
        // The slots go to the base in argument order: slot 7 becomes frame, slots 5 and 6 listView
        // and secondaryList, slot 2 titleText, slot 3 leftPanel and slot 1 rightPanel. A type
        // mismatch in any slot throws ClassCastException.
        super( container, (FrameLayout) views[7],
                (RecyclerView) views[5],
                (RecyclerView) views[6],
                (AppCompatTextView) views[2],
                (LinearLayoutCompat) views[3],
                (LinearLayoutCompat) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        // The root's layout tag was cleared just above; the binding now takes its place.
        this.setRootTag(container);
        synchronized (this) {
            // One dirty bit marks the first rebind as pending.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, this only resets the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, such as 1 after invalidateAll, reports a pending rebind.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the monitor; the rebind is requested outside it.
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
        // No observables are registered, so this returns false.
        return false;
    }
}
