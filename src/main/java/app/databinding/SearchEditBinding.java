/*
 * Binds a RelativeLayout-rooted layout that declares no data variables. mapBindings fills 14 slots
 * using viewIndexes. The private constructor passes twelve views to ProfileBinding, casts one more
 * only to check its type, then clears the root's tag and ties the root to this binding. dirtyFlags
 * is guarded by the instance lock: the constructor and invalidateAll set it and request a rebind,
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class SearchEditBinding extends ProfileBinding {
    /**
     * Reads -1 once the superclass constructor has run, then the constructor body sets it to 1.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131362907, 1);
        viewIndexes.put(2131361917, 2);
        viewIndexes.put(2131361944, 3);
        viewIndexes.put(2131362864, 4);
        viewIndexes.put(2131362240, 5);
        viewIndexes.put(2131362061, 6);
        viewIndexes.put(2131361892, 7);
        viewIndexes.put(2131362852, 8);
        viewIndexes.put(2131362105, 9);
        viewIndexes.put(2131362242, 10);
        viewIndexes.put(2131361945, 11);
        viewIndexes.put(2131362510, 12);
        viewIndexes.put(2131362941, 13);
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

    public SearchEditBinding(View view) {
        // Asks for 14 slots: the root in slot 0 plus indices 1 to 13; new entries in viewIndexes
        // must stay below this count.
        this(view, mapBindings(null, view, 14, null, SearchEditBinding.viewIndexes));
    }

    private SearchEditBinding(View view, Object[] objectArr) {
        // Slots 2 and 13 are cast only to View, so any view type there is accepted, while every
        // other slot must match its narrower cast.
        super(view, (AppCompatImageView) objectArr[7], (View) objectArr[2], (AppCompatImageView) objectArr[3], (RelativeLayout) objectArr[11], (CardView) objectArr[6], (AppCompatEditText) objectArr[9], (AppCompatImageView) objectArr[5], (AppCompatImageView) objectArr[10], (AppCompatTextView) objectArr[8], (ConstraintLayout) objectArr[4], (ConstraintLayout) objectArr[1], (View) objectArr[13]);
        // View kept in no field; the cast still checks its type.
        LinearLayout linearLayout = (LinearLayout) objectArr[12];
        ((RelativeLayout) objectArr[0]).setTag(null);
        // Runs after the root's tag is cleared, linking the root view to this binding.
        setRootTag(view);
        synchronized (this) {
            // Sets one pending bit under the shared lock. hasPendingBindings() stays true until executeBindings() clears it.
            dirtyFlags = 0x1;
        }
        // Schedules a pass that runs executeBindings, which clears the pending bit.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the pending bit again; hasPendingBindings reports true until the scheduled
            // executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables in the layout, every ID is rejected and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never dirties the binding.
        return false;
    }
}
