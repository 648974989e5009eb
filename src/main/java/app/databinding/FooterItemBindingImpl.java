/*
 * Binds the footer card, which has no variables: mapBindings fills four slots from VIEW_ID_MAP,
 * three go to the base fields, and the root card's tag is cleared before one rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

public final class FooterItemBindingImpl extends FooterItemBindingBase {
    /**
     * Non-zero means a rebind is pending; the constructor and invalidateAll set 1 and
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // mapBindings matches keys against view ids, and each value names the slot the found view
        // takes.
        VIEW_ID_MAP.put(2131362252, 1);
        VIEW_ID_MAP.put(2131362783, 2);
        VIEW_ID_MAP.put(2131362782, 3);
    }

    public FooterItemBindingImpl(View view) {
        this(view, mapBindings(null, view, 4, null, VIEW_ID_MAP));
    }

    private FooterItemBindingImpl(View view, Object[] bindings) {
        // primaryText comes from slot 3 and secondaryText from slot 2, the reverse of their order
        // in the map; slot 0 is the root CardView.
        super(view, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        ((CardView) bindings[0]).setTag(null);
        // With the root card's tag cleared, stores this binding on the view.
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables to bind, so only the flag is cleared.
            this.mDirtyFlags = 0;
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
