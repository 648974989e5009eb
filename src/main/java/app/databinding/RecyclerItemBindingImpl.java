/*
 * Binds a layout that contains a RecyclerView and has no variables, on top of ListBinding:
 * mapBindings fills five slots, three views go to the superclass, and the constructor tags the
 * root and requests one rebind that mDirtyFlags tracks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemBindingImpl extends ListBinding {
    /**
     * Non-zero means pending; the constructor and invalidateAll set 1 and executeBindings clears
     * it.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // mapBindings matches keys against view ids and puts each view it finds at the paired
        // slot.
        VIEW_ID_MAP.put(2131361926, 1);
        VIEW_ID_MAP.put(2131362452, 2);
        VIEW_ID_MAP.put(2131362912, 3);
        VIEW_ID_MAP.put(2131362534, 4);
    }

    public RecyclerItemBindingImpl(View view) {
        // Five slots: the root ConstraintLayout at 0 and the mapped views 1 to 4.
        this(view, mapBindings(null, view, 5, null, VIEW_ID_MAP));
    }

    private RecyclerItemBindingImpl(View view, Object[] bindings) {
        // Arguments are passed by position: the image from slot 1, the RecyclerView from 4 and the
        // LinearLayoutCompat from 3.
        super(view, (AppCompatImageView) bindings[1], (RecyclerView) bindings[4], (LinearLayoutCompat) bindings[3]);
        // Only checks the view type; the view itself is not kept.
        AppCompatTextView textView = (AppCompatTextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view once its layout tag has been cleared.
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules the first executeBindings.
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
