/*
 * Builds a TextCardBinding from a layout whose root is a CardView. mapBindings fills three slots
 * using the two-entry id table; slot 2 becomes the text view, and the root in slot 0 becomes the
 * card field. Construction ends by clearing that card's tag, recording the binding on the root and
 * setting the dirty flag, so one rebind pass is scheduled and clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public final class TextCardItemBinding extends TextCardBinding {

    public static final SparseIntArray sViewsWithIds;

    // view id -> slot in the array returned by f_2.D
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362945, 1);
        sViewsWithIds.put(2131362822, 2);
    }

    public long mDirtyFlags;

    public TextCardItemBinding(View root) {
        // Three elements: slot 0 for the root plus slots 1 and 2 from the table.
        this(root, mapBindings(null, root, 3, null, TextCardItemBinding.sViewsWithIds));
    }

    private TextCardItemBinding(View root, Object[] bindings) {
        super(
                root,
                (TextView) bindings[2],
                (CardView) bindings[0]);
        this.mDirtyFlags = -1L;
        // cardView is the root from slot 0, so this clears the root view's tag.
        this.cardView.setTag(null);
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    // true while any dirty flag is set
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
