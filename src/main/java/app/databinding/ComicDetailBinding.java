/*
 * Binds a layout that declares no data variables. The public constructor has mapBindings collect
 * the root into slot 0 and twenty more views into slots 1 to 20 using viewIndexes. The private
 * constructor passes thirteen of those views to BottomNavBinding, casts the rest only to check
 * their types, and links the root view to this binding. dirtyFlags is the only mutable state and
 * is guarded by the instance lock: the constructor and invalidateAll set it and request a rebind,
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.ViewDataBinding;

public final class ComicDetailBinding extends BottomNavBinding {
    /**
     * The initializer runs after the superclass constructor returns, so the value is -1 (every bit
     * set) until the constructor body narrows it to 1; both values count as pending.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps each view ID in the layout to the array slot that mapBindings fills for it; no ID maps
     * to slot 0, which the constructor reads as the root.
     */
    public static final SparseIntArray viewIndexes;

    static {
        // Filled once when the class loads and shared by every instance.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131362195, 1);
        viewIndexes.put(2131362196, 2);
        viewIndexes.put(2131362197, 3);
        viewIndexes.put(2131362198, 4);
        viewIndexes.put(2131362206, 5);
        viewIndexes.put(2131362207, 6);
        viewIndexes.put(2131361951, 7);
        viewIndexes.put(2131362245, 8);
        viewIndexes.put(2131362759, 9);
        viewIndexes.put(2131361934, 10);
        viewIndexes.put(2131362239, 11);
        viewIndexes.put(2131362735, 12);
        viewIndexes.put(2131361954, 13);
        viewIndexes.put(2131362246, 14);
        viewIndexes.put(2131362765, 15);
        viewIndexes.put(2131361957, 16);
        viewIndexes.put(2131362251, 17);
        viewIndexes.put(2131362771, 18);
        viewIndexes.put(2131361925, 19);
        viewIndexes.put(2131362325, 20);
    }

    // Reports whether bindings are still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // The layout binds no variables, so this only clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public ComicDetailBinding(View view) {
        // Asks for 21 slots, slot 0 plus indices 1 to 20; any index added to viewIndexes must stay
        // below this count.
        this(view, mapBindings(null, view, 21, null, ComicDetailBinding.viewIndexes));
    }

    private ComicDetailBinding(View view, Object[] objectArr) {
        // Views are chosen by slot, so each cast must match the view type at that slot; for
        // example, if slot 19 is not a ConstraintLayout the cast throws ClassCastException.
        super(view, (ConstraintLayout) objectArr[19], (LinearLayoutCompat) objectArr[10], (LinearLayoutCompat) objectArr[7], (LinearLayoutCompat) objectArr[13], (LinearLayoutCompat) objectArr[16], (AppCompatImageView) objectArr[11], (AppCompatImageView) objectArr[8], (AppCompatImageView) objectArr[14], (AppCompatImageView) objectArr[17], (AppCompatTextView) objectArr[12], (AppCompatTextView) objectArr[9], (AppCompatTextView) objectArr[15], (TextView) objectArr[18]);
        // Views kept in no field; the casts still check their types.
        Guideline guideline1 = (Guideline) objectArr[1];
        Guideline guideline2 = (Guideline) objectArr[2];
        Guideline guideline3 = (Guideline) objectArr[3];
        Guideline guideline4 = (Guideline) objectArr[4];
        Guideline guideline5 = (Guideline) objectArr[5];
        Guideline guideline6 = (Guideline) objectArr[6];
        RelativeLayout relativeLayout = (RelativeLayout) objectArr[20];
        ((ConstraintLayout) objectArr[0]).setTag(null);
        // The root's tag is cleared just above, and then the root view is tied to this binding.
        setRootTag(view);
        synchronized (this) {
            // Sets one pending bit under the same lock that hasPendingBindings() and executeBindings() use. hasPendingBindings() stays true until
            // executeBindings() clears it.
            dirtyFlags = 0x1;
        }
        // Schedules a pass that runs executeBindings, which resets the pending bit set just above
        // to 0.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding pending again with 1, the same value the constructor uses, not the
            // initial -1.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout does not know the variable ID, and
        // nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }
}
