/*
 * Builds a DotsPagerBinding from a ConstraintLayout-rooted layout. mapBindings fills a
 * five-element array using the four-entry id table, and the private constructor casts slots 1 to 4
 * into the parent's fields. The rest of construction marks the binding dirty and schedules its
 * first rebind, which only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.databinding.ViewDataBinding;

public final class DotsPagerImplBinding extends DotsPagerBinding {

    public static final SparseIntArray sViewsWithIds;

    // view id -> slot in the array returned by f_2.D
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362487, 1);
        sViewsWithIds.put(2131362090, 2);
        sViewsWithIds.put(2131362293, 3);
        sViewsWithIds.put(2131361859, 4);
    }

    public long mDirtyFlags;

    public DotsPagerImplBinding(View root) {
        // Five elements: slot 0 for the root plus slots 1 to 4 from the table.
        this(root, mapBindings(null, root, 5, null, DotsPagerImplBinding.sViewsWithIds));
    }

    private DotsPagerImplBinding(View root, Object[] bindings) {
        // Slot 4 becomes the frame layout, 2 the indicator, 3 the button and 1 the pager. Slot
        // order is not field order, so a change to the table must be mirrored here.
        super(
                root,
                (FrameLayout) bindings[4],
                (DotsIndicator) bindings[2],
                (AppCompatButton) bindings[3],
                (ViewPager2) bindings[1]);
        // Every bit is set until the locked write below replaces it with the single flag 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
