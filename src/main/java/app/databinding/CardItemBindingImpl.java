/*
 * Binds the card layout, which has no variables: the constructor finds the views through
 * VIEW_ID_MAP, tags the root and requests one rebind, and mDirtyFlags records whether that rebind
 * is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class CardItemBindingImpl extends CardItemBindingBase {
    /**
     * Non-zero means a rebind is pending; the constructor and invalidateAll store 1 and
     * executeBindings stores 0.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // mapBindings matches these keys against view ids and puts each view it finds at the
        // paired slot of the bindings array.
        VIEW_ID_MAP.put(2131361915, 1);
        VIEW_ID_MAP.put(2131362250, 2);
        VIEW_ID_MAP.put(2131362753, 3);
    }

    public CardItemBindingImpl(View view) {
        // Size 4 holds slot 0, which the constructor treats as the root CardView, plus the mapped
        // slots 1 to 3.
        this(view, mapBindings(null, view, 4, null, VIEW_ID_MAP));
    }

    private CardItemBindingImpl(View view, Object[] bindings) {
        super(view, (RoundedImageView) bindings[1], (CardView) bindings[0], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3]);
        // Clears the layout tag on the root before setRootTag records this binding on the view.
        this.cardView.setTag(null);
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
            // With no variables or expressions there is nothing to push, so binding only clears
            // the flag.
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
