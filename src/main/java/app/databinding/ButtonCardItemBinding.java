/*
 * Binds a card layout with three id'd views to ButtonCardBinding2, passing the Button from slot 3
 * and the CardView root from slot 0. The public constructor has mapBindings walk the view tree
 * into a four-slot array. The private one casts the slots, clears the root's tag, attaches itself
 * to the root and requests a rebind. mDirtyFlags is the only state: nonzero means a rebind is due,
 * and each method reads or writes it inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public final class ButtonCardItemBinding extends ButtonCardBinding2 {
    /**
     * Keys are view ids and values their slots 1 to 3; slot 0 is kept for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131362833, 1);
        sViewsWithIds.put(2131362719, 2);
        sViewsWithIds.put(2131361964, 3);
    }

    public ButtonCardItemBinding(View view) {
        // Four slots, three ids plus the root. A view absent from the layout leaves a null slot,
        // and casting null does not throw.
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private ButtonCardItemBinding(View view, Object[] bindings) {
        super(view, (Button)bindings[3], (CardView) bindings[0]);
        final Button button3 = (Button) bindings[3];
        final TextView text2 = (TextView) bindings[2];
        final TextView text1 = (TextView) bindings[1];
        card.setTag(null);
        setRootTag(view);
        synchronized (this) {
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
        return false;
    }
}
