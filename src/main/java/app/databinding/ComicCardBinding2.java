/*
 * Binds a comic card layout by mapping eight views from the inflated tree and handing six of them,
 * by position, to ComicCardBaseBinding. One dirty flag is set on construction and by
 * invalidateAll, each followed by a rebind request. executeBindings only clears the flag, because
 * the layout has no variables. Other code reaches the views through the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.ralledor.comiforge.ui.widget.WidgetComicView;

import androidx.databinding.ViewDataBinding;

public final class ComicCardBinding2 extends ComicCardBaseBinding {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds = new SparseIntArray();
    // layout view ids mapped to their index in the bound views array
    static {
        // Each entry maps a layout id to its array slot; slot 0 is kept for the root and is not
        // listed.
        viewIds.put(2131362951, 1);
        viewIds.put(2131362885, 2);
        viewIds.put(2131361962, 3);
        viewIds.put(2131362772, 4);
        viewIds.put(2131361961, 5);
        viewIds.put(2131361937, 6);
        viewIds.put(2131362743, 7);
    }


    public ComicCardBinding2(final View container) {
        // An array of eight slots: the root in slot 0, plus the seven ids in viewIds.
        this(container, mapBindings(null, container, 8, null, viewIds));
    }

    private ComicCardBinding2(final View container, final Object[] views) {
        // The slots go to the fields by argument position, not in array order. For example, slot 6
        // becomes topCard and slot 0, the root, becomes infoPanel, so the root must be a
        // LinearLayoutCompat or the cast throws.
        super( container, (CardView) views[6],
                (CardView) views[5],
                (CardView) views[3],
                (AppCompatTextView) views[7],
                (LinearLayoutCompat) views[0],
                (WidgetComicView) views[1]);
        // infoPanel is the root here, so this clears the root's layout tag before setRootTag puts
        // the binding there.
        this.infoPanel.setTag(null);
        this.setRootTag(container);
        synchronized (this) {
            // Sets one dirty bit so the rebind requested next finds work pending.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so executing only marks the binding clean.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, so the field's initial -1 would also report
            // true.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, while the rebind is requested after the lock is released.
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
        // There are no observed fields, so no change ever requests a rebind.
        return false;
    }
}
