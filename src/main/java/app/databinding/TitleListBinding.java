/*
 * A binding that takes its text view and LinearLayout from the caller instead of mapping them from
 * a tree. The constructor sets no flag, so mDirtyFlags starts at 0 and hasPendingBindings is false
 * until invalidateAll sets it to 1 and calls requestRebind. executeBindings clears it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class TitleListBinding extends BaseTitleBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Defaults to 0, unlike the sibling bindings that start at -1.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362757, 1);
        sViewsWithIds.put(2131362752, 2);
        sViewsWithIds.put(2131362281, 3);
        sViewsWithIds.put(2131362769, 4);
    }

    public TitleListBinding(View root, AppCompatTextView activeView, LinearLayout linearLayout) {
        // Passes the views straight to BaseTitleBinding, which stores them in activeView and
        // linearLayout.
        super(root, activeView, linearLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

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
