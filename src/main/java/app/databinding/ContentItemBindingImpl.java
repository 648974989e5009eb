/*
 * Binds the content row, which has no variables: mapBindings fills six slots, four views go to the
 * base fields, and one rebind stays pending until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentItemBindingImpl extends ContentItemBindingBase {
    /**
     * Non-zero means a rebind is pending; the constructor and invalidateAll set 1 and
     * executeBindings sets 0.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // mapBindings matches each key against view ids, and the value is the slot where the found
        // view lands.
        VIEW_ID_MAP.put(2131362279, 1);
        VIEW_ID_MAP.put(2131362250, 2);
        VIEW_ID_MAP.put(2131362844, 3);
        VIEW_ID_MAP.put(2131362030, 4);
        VIEW_ID_MAP.put(2131362445, 5);
    }

    public ContentItemBindingImpl(View view) {
        // Six slots: the root ConstraintLayout at 0 and the mapped views 1 to 5.
        this(view, mapBindings(null, view, 6, null, VIEW_ID_MAP));
    }

    private ContentItemBindingImpl(View view, Object[] bindings) {
        // Arguments follow the constructor's order, not slot order: name from slot 4, icon from 2,
        // badge from 1, title from 3, so these indexes must change whenever the map does.
        super(view, (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3]);
        // Only checks the view type; the view itself is not kept.
        CardView cardView = (CardView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view once its layout tag has been cleared.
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
            // There is nothing to bind, so only the pending flag is cleared.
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
