/*
 * Builds a ThreeTextBinding from a layout rooted at a LinearLayoutCompat. mapBindings sorts the
 * tree into five slots using four ids. Slots 2, 3 and 4 become the three text views, and slot 0,
 * the root itself, becomes the container field. Construction then clears the root's tag through
 * that field, records the binding on the root and sets the dirty flag, so a rebind is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public final class QuadTextBinding extends ThreeTextBinding {

    public static final SparseIntArray sViewsWithIds;

    // view id -> slot in the array returned by f_2.D
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362247, 1);
        sViewsWithIds.put(2131362732, 2);
        sViewsWithIds.put(2131362756, 3);
        sViewsWithIds.put(2131362801, 4);
    }

    public long mDirtyFlags;

    public QuadTextBinding(View root) {
        this(root, mapBindings(null, root, 5, null, QuadTextBinding.sViewsWithIds));
    }

    private QuadTextBinding(View root, Object[] bindings) {
        // The root arrives as slot 0 and is cast to LinearLayoutCompat, so using this binding over
        // a layout with another root type throws ClassCastException.
        super(
                root,
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (LinearLayoutCompat) bindings[0]);
        this.mDirtyFlags = -1L;
        // container holds the same view as bindings[0], so this clears the root's tag.
        this.container.setTag(null);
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
