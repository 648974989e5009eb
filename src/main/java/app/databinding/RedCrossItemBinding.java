/*
 * Binds a ConstraintLayout layout with thirteen id'd views, among them a RedCrossOverlayView and
 * two Guidelines, into BaseRedCrossBinding. The public constructor has mapBindings fill fourteen
 * slots by view id. The private one passes eleven of them in the base's parameter order, from a
 * plain View in slot 2 through to the texts and image. It then clears the tag on rootLayout,
 * attaches the binding to the root and requests a rebind. The flag methods follow the same rule, 1
 * pending and 0 done, under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralledor.comiforge.ui.widget.RedCrossOverlayView;

import androidx.databinding.ViewDataBinding;

public final class RedCrossItemBinding extends BaseRedCrossBinding {
    /**
     * Values 1 to 13 appear once each, and slot 0 stays for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131362450, 1);
        sViewsWithIds.put(2131361908, 2);
        sViewsWithIds.put(2131362499, 3);
        sViewsWithIds.put(2131362500, 4);
        sViewsWithIds.put(2131362195, 5);
        sViewsWithIds.put(2131362196, 6);
        sViewsWithIds.put(2131362744, 7);
        sViewsWithIds.put(2131362513, 8);
        sViewsWithIds.put(2131362811, 9);
        sViewsWithIds.put(2131362327, 10);
        sViewsWithIds.put(2131362632, 11);
        sViewsWithIds.put(2131362840, 12);
        sViewsWithIds.put(2131362509, 13);
    }

    public RedCrossItemBinding(View view) {
        // Fourteen slots; an id absent from the layout leaves a null slot, and that null is passed
        // on without error.
        this(view, mapBindings(null, view, 14, null, sViewsWithIds));
    }

    private RedCrossItemBinding(View view, Object[] bindings) {
        // The count 14 is the highest slot, 13, plus one for the root.
        // Six arguments are AppCompatTextView (slots 3, 4, 8, 7, 9, 12), so their position alone
        // decides which base field each fills.
        super(view, (View)bindings[2], (LinearLayoutCompat)bindings[10], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4], (View) bindings[13], (AppCompatTextView) bindings[8],
                (AppCompatImageView) bindings[11], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[12]);
        final View view2 = (View) bindings[2];
        final Guideline guideline5 = (Guideline) bindings[5];
        final Guideline guideline6 = (Guideline) bindings[6];
        final LinearLayoutCompat row10 = (LinearLayoutCompat) bindings[10];
        final RedCrossOverlayView overlay1 = (RedCrossOverlayView) bindings[1];
        // rootLayout is a base field, so this line depends on super having run first.
        rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks everything dirty; there are no finer flags because nothing is bound.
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
        // False: no observable is registered to report changes.
        return false;
    }
}
