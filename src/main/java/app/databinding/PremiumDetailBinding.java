/*
 * Binds a premium detail layout whose root is a ConstraintLayout by mapping fifteen slots from the
 * inflated tree. The mapping happens inside the public constructor after the call to
 * ScreenBinding, so no view is handed to the superclass. Each slot is cast to its layout type in a
 * local: eight guidelines, an image, two ItemPremium views, two text views and a LinearLayout. A
 * mismatched type throws ClassCastException, but a null slot passes the cast. The constructor then
 * clears the root tag, links the binding to root and marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralledor.comiforge.ui.widget.ItemPremium;

import androidx.databinding.ViewDataBinding;

public final class PremiumDetailBinding extends ScreenBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The values run from 1 to 14 with no gaps, matching the 15-slot array requested below,
        // with slot 0 left for the root.
        sparseIntArray.put(2131362784, 1);
        sViewsWithIds.put(2131362757, 2);
        sViewsWithIds.put(2131362787, 3);
        sViewsWithIds.put(2131362206, 4);
        sViewsWithIds.put(2131362207, 5);
        sViewsWithIds.put(2131362208, 6);
        sViewsWithIds.put(2131362209, 7);
        sViewsWithIds.put(2131362200, 8);
        sViewsWithIds.put(2131362201, 9);
        sViewsWithIds.put(2131362202, 10);
        sViewsWithIds.put(2131362203, 11);
        sViewsWithIds.put(2131362643, 12);
        sViewsWithIds.put(2131362307, 13);
        sViewsWithIds.put(2131362641, 14);
    }

    public PremiumDetailBinding(View root) {
        // Passes 0, root and null to ScreenBinding before any view is looked up.
        super(0, root, null);
        Object[] objArr = mapBindings(null, root, 15, null, sViewsWithIds);
        Guideline guideline = (Guideline) objArr[8];
        Guideline guideline2 = (Guideline) objArr[9];
        Guideline guideline3 = (Guideline) objArr[10];
        Guideline guideline4 = (Guideline) objArr[11];
        Guideline guideline5 = (Guideline) objArr[4];
        Guideline guideline6 = (Guideline) objArr[5];
        Guideline guideline7 = (Guideline) objArr[6];
        Guideline guideline8 = (Guideline) objArr[7];
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[13];
        ItemPremium itemPremium = (ItemPremium) objArr[14];
        ItemPremium itemPremium2 = (ItemPremium) objArr[12];
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[2];
        LinearLayout linearLayout = (LinearLayout) objArr[1];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[3];
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Marks the binding dirty; requestRebind below then schedules executeBindings.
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
            // Nothing is bound, so only the flag is reset.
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
