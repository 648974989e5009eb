/*
 * Binds a home screen layout whose root is a ConstraintLayout. It maps thirteen views by id and
 * passes image views, linear layouts, two RecyclerViews, a NestedScrollView and a text view to
 * ComicRepositoryActivityBinding. Construction sets one dirty bit and requests a rebind,
 * invalidateAll does the same again, and executeBindings only clears the flag, because the layout
 * declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class HomeScreenBinding extends ComicRepositoryActivityBinding {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds = new SparseIntArray();


    // layout view ids mapped to their index in the bound views array
    static {
        // Maps each listed layout id to a slot from 1 to 12; slot 0 is for the root.
        viewIds.put(2131362224, 1);
        viewIds.put(2131361926, 2);
        viewIds.put(2131362537, 3);
        viewIds.put(2131361860, 4);
        viewIds.put(2131362543, 5);
        viewIds.put(2131362529, 6);
        viewIds.put(2131361978, 7);
        viewIds.put(2131362256, 8);
        viewIds.put(2131362814, 9);
        viewIds.put(2131362907, 10);
        viewIds.put(2131362323, 11);
        viewIds.put(2131362770, 12);
    }

    public HomeScreenBinding(final View container) {
        // Thirteen slots: the root and the twelve ids in viewIds.
        this(container, mapBindings(null, container, 13, null, viewIds));
    }

    private HomeScreenBinding(final View container, final Object[] views) {
        // The views go to the base by argument position. For example, slot 2 arrives first as an
        // image view, and slots 6 and 3 are the two RecyclerViews, in that order. A view whose
        // type differs from its cast throws ClassCastException.
        super(container, (AppCompatImageView) views[2], (LinearLayoutCompat) views[7], (AppCompatImageView) views[8],
                (RecyclerView) views[6], (RecyclerView) views[3], (NestedScrollView) views[5],
                (AppCompatTextView) views[9], (LinearLayoutCompat) views[10]);
        ((ConstraintLayout) views[0]).setTag(null);
        // The root's layout tag was cleared on the line above; now the binding itself is stored
        // there.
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
            // No bound values exist, so this only marks the binding clean.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending for any nonzero flag, such as 1 after invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Updated under the monitor, and the rebind is requested after the monitor is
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
        // No observed fields exist, so changes are ignored and false is returned.
        return false;
    }
}
