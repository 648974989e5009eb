/*
 * Binds the detail row, which has no variables: mapBindings fills twelve slots from VIEW_ID_MAP,
 * the constructor hands ten of them to the base fields, and mDirtyFlags tracks whether the one
 * requested rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

public final class DetailItemBindingImpl extends DetailItemBindingBase {
    /**
     * Non-zero means a rebind is pending; the constructor and invalidateAll set 1 and
     * executeBindings sets 0.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // mapBindings matches each key against view ids and stores the view it finds at the paired
        // slot.
        VIEW_ID_MAP.put(2131361867, 1);
        VIEW_ID_MAP.put(2131361905, 2);
        VIEW_ID_MAP.put(2131362062, 3);
        VIEW_ID_MAP.put(2131362279, 4);
        VIEW_ID_MAP.put(2131362786, 5);
        VIEW_ID_MAP.put(2131362250, 6);
        VIEW_ID_MAP.put(2131362726, 7);
        VIEW_ID_MAP.put(2131362721, 8);
        VIEW_ID_MAP.put(2131362844, 9);
        VIEW_ID_MAP.put(2131362244, 10);
        VIEW_ID_MAP.put(2131362768, 11);
    }

    public DetailItemBindingImpl(View view) {
        // Twelve slots: the root LinearLayoutCompat at 0 and the mapped views 1 to 11.
        this(view, mapBindings(null, view, 12, null, VIEW_ID_MAP));
    }

    private DetailItemBindingImpl(View view, Object[] bindings) {
        // Slot order does not follow the field names: firstImage comes from slot 10, secondImage
        // from 6 and thirdImage from 4, and the texts first to fifth come from 8, 7, 11, 5 and 9.
        super(view, (FrameLayout) bindings[1], (RelativeLayout) bindings[2], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[9]);
        // Only checks the view type; the view itself is not kept.
        CardView cardView = (CardView) bindings[3];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Records this binding on the root view once its layout tag has been cleared.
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
            // There are no variables, so executing only clears the flag.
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
