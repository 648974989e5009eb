/*
 * Builds a PagerCardsBinding from a ConstraintLayout-rooted layout. mapBindings uses the
 * eleven-entry id table to fill a twelve-element array, and the private constructor casts nine of
 * its slots into the parent. Construction ends with the root tag cleared, the binding recorded on
 * the root and the dirty flag set, so one rebind pass is scheduled; that pass only clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;

public final class PagerCardsImplBinding extends PagerCardsBinding {

    public static final SparseIntArray sViewsWithIds;

    // view id -> slot in the array returned by f_2.D
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362224, 1);
        sViewsWithIds.put(2131361926, 2);
        sViewsWithIds.put(2131361958, 3);
        sViewsWithIds.put(2131362926, 4);
        sViewsWithIds.put(2131362656, 5);
        sViewsWithIds.put(2131361911, 6);
        sViewsWithIds.put(2131362826, 7);
        sViewsWithIds.put(2131362654, 8);
        sViewsWithIds.put(2131361909, 9);
        sViewsWithIds.put(2131362824, 10);
        sViewsWithIds.put(2131362591, 11);
    }

    public long mDirtyFlags;

    public PagerCardsImplBinding(View root) {
        // Twelve elements: slot 0 for the root and slots 1 to 11 from the table.
        this(root, mapBindings(null, root, 12, null, PagerCardsImplBinding.sViewsWithIds));
    }

    private PagerCardsImplBinding(View root, Object[] bindings) {
        // Left views come from slots 9, 2, 8 and 10, right views from 6, 3, 5 and 7, and the pager
        // from slot 11. Each left/right pair has one type, so a wrong slot number between them
        // still casts cleanly.
        super(
                root,
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[6],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3],
                (ViewPager2) bindings[11],
                (CardView) bindings[8],
                (CardView) bindings[5],
                (TextView) bindings[10],
                (TextView) bindings[7]);
        // Marks every bit dirty until the locked write below narrows it to 1.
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
