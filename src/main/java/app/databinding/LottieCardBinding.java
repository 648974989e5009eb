/*
 * Builds a ToolbarBaseBinding from a RelativeLayout-rooted layout. mapBindings sorts the tree into
 * seven slots using six ids, and the private constructor casts slots 1 to 5 into the parent. The
 * root is then untagged, tagged with this binding and marked dirty, so a rebind is scheduled. That
 * rebind finds the flag set and clears it; no view changes because the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public final class LottieCardBinding extends ToolbarBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    // view id -> slot in the array returned by f_2.D
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361944, 1);
        sViewsWithIds.put(2131361860, 2);
        sViewsWithIds.put(2131361861, 3);
        sViewsWithIds.put(2131362754, 4);
        sViewsWithIds.put(2131362188, 5);
        sViewsWithIds.put(2131362323, 6);
    }

    public long mDirtyFlags;

    public LottieCardBinding(View root) {
        // Seven elements hold slot 0 for the root and slots 1 to 6 from the table.
        this(root, mapBindings(null, root, 7, null, LottieCardBinding.sViewsWithIds));
    }

    private LottieCardBinding(View root, Object[] bindings) {
        // Slots 2 and 3 are both cast to RelativeLayout, so swapping them compiles and silently
        // exchanges the parent's first two views.
        super(
                root,
                (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[3],
                (AppCompatImageView) bindings[1],
                (LinearLayoutCompat) bindings[5],
                (AppCompatTextView) bindings[4]);
        // -1 sets every flag, so any hasPendingBindings() call before the locked write below returns true.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Queued after the flag is set, so the first pass runs executeBindings rather than
        // skipping it.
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
