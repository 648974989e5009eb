/*
 * Binds a ConstraintLayout root holding three ItemPremium views and three guidelines. The public
 * constructor maps seven slots. The private one passes slots 4, 5 and 6, in that order, to
 * PremiumItemsBinding, then casts the guideline slots, clears the root tag and starts the
 * dirty-flag cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralledor.comiforge.ui.widget.ItemPremium;

import androidx.databinding.ViewDataBinding;

public final class PremiumItemBinding extends PremiumItemsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362206, 1);
        sViewsWithIds.put(2131362207, 2);
        sViewsWithIds.put(2131362201, 3);
        // This id fills slot 4, the first ItemPremium passed up; the next two entries fill slots 5
        // and 6.
        sViewsWithIds.put(2131362641, 4);
        sViewsWithIds.put(2131362642, 5);
        sViewsWithIds.put(2131362643, 6);
    }

    public PremiumItemBinding(View root) {
        // Seven slots: the root plus the six ids in the table.
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private PremiumItemBinding(View root, Object[] objArr) {
        super(root, (ItemPremium) objArr[4],
                (ItemPremium) objArr[5],
                (ItemPremium) objArr[6]);
        // These casts check the guideline types and throw ClassCastException on a mismatch.
        Guideline guideline = (Guideline) objArr[3];
        Guideline guideline2 = (Guideline) objArr[1];
        Guideline guideline3 = (Guideline) objArr[2];
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
            // Any nonzero value counts as pending in hasPendingBindings.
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
