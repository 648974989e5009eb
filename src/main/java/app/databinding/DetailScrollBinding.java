/*
 * Binds a NestedScrollView-rooted layout that declares no data variables. The public constructor
 * has mapBindings place the root in slot 0 and 25 further views in slots 1 to 25 using
 * viewIndexes. The private constructor passes eleven of them to ScrollBaseBinding and casts the
 * other fourteen only to check their types, then ties the root view to this binding. dirtyFlags is
 * the only mutable state and is guarded by the instance lock: the constructor and invalidateAll
 * set it to 1 and request a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;

public final class DetailScrollBinding extends ScrollBaseBinding {
    /**
     * The initializer runs after the superclass constructor, so the value starts at -1 (all bits
     * set) and the constructor body then narrows it to 1.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps each view ID to its slot in the array that mapBindings returns; slot 0 is not in the
     * map and holds the root.
     */
    public static final SparseIntArray viewIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // Slots run from 1 to 25 with no gaps; the constructor's casts depend on which view lands
        // at which index.
        sparseIntArray.put(2131362353, 1);
        viewIndexes.put(2131362350, 2);
        viewIndexes.put(2131362352, 3);
        viewIndexes.put(2131362928, 4);
        viewIndexes.put(2131362195, 5);
        viewIndexes.put(2131362196, 6);
        viewIndexes.put(2131361902, 7);
        viewIndexes.put(2131361904, 8);
        viewIndexes.put(2131361903, 9);
        viewIndexes.put(2131362199, 10);
        viewIndexes.put(2131362799, 11);
        viewIndexes.put(2131362504, 12);
        viewIndexes.put(2131362506, 13);
        viewIndexes.put(2131362505, 14);
        viewIndexes.put(2131362205, 15);
        viewIndexes.put(2131362796, 16);
        viewIndexes.put(2131362457, 17);
        viewIndexes.put(2131362459, 18);
        viewIndexes.put(2131362458, 19);
        viewIndexes.put(2131362204, 20);
        viewIndexes.put(2131362795, 21);
        viewIndexes.put(2131361935, 22);
        viewIndexes.put(2131362829, 23);
        viewIndexes.put(2131362718, 24);
        viewIndexes.put(2131362785, 25);
    }

    // Reports whether bindings are still pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, whether -1 or 1, counts as pending, and only 0 means the views
            // are up to date.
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

    public DetailScrollBinding(View view) {
        // Asks for 26 slots, the root plus indices 1 to 25; each index in viewIndexes must stay
        // below this count.
        this(view, mapBindings(null, view, 26, null, DetailScrollBinding.viewIndexes));
    }

    private DetailScrollBinding(View view, Object[] objectArr) {
        // Each argument is picked by slot number, so the view at that slot must have the cast
        // type; for example, slot 1 and slot 4 must both be ConstraintLayouts.
        super(view, (RelativeLayout) objectArr[7], (AppCompatTextView) objectArr[22], (ConstraintLayout) objectArr[1], (RelativeLayout) objectArr[17], (RelativeLayout) objectArr[12], (AppCompatTextView) objectArr[25], (AppCompatTextView) objectArr[21], (AppCompatTextView) objectArr[16], (AppCompatTextView) objectArr[11], (AppCompatTextView) objectArr[23], (ConstraintLayout) objectArr[4]);
        // Views kept in no field; the casts still check their types.
        LinearLayoutCompat linearLayoutCompat1 = (LinearLayoutCompat) objectArr[9];
        AppCompatTextView textView1 = (AppCompatTextView) objectArr[8];
        Guideline guideline1 = (Guideline) objectArr[5];
        Guideline guideline2 = (Guideline) objectArr[6];
        LinearLayout linearLayout1 = (LinearLayout) objectArr[10];
        LinearLayout linearLayout2 = (LinearLayout) objectArr[20];
        LinearLayout linearLayout3 = (LinearLayout) objectArr[15];
        ProgressBar progressBar = (ProgressBar) objectArr[2];
        TextView textView2 = (TextView) objectArr[3];
        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) objectArr[19];
        AppCompatTextView textView3 = (AppCompatTextView) objectArr[18];
        LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) objectArr[14];
        AppCompatTextView textView4 = (AppCompatTextView) objectArr[13];
        AppCompatTextView textView5 = (AppCompatTextView) objectArr[24];
        ((NestedScrollView) objectArr[0]).setTag(null);
        // Follows the clearing of the root's tag and ties the root view to this binding.
        setRootTag(view);
        synchronized (this) {
            // Sets one pending bit under the lock shared with hasPendingBindings() and executeBindings().
            dirtyFlags = 0x1;
        }
        // Schedules a pass that runs executeBindings, which sets dirtyFlags back to 0.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 1 rather than the initial -1; either keeps hasPendingBindings true until the
            // next executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so false signals that the ID is unknown and nothing is
        // kept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, nothing can mark this binding dirty through a
        // field change.
        return false;
    }
}
