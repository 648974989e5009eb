/*
 * Binds a layout that declares no data variables and whose six mapped views are cast but kept in
 * no field. The private constructor passes 0, the root view and null to ScreenBinding, then clears
 * the root's tag and ties the root to this binding. dirtyFlags is guarded by the instance lock;
 * construction and invalidateAll set it to 1 and request a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.ViewDataBinding;

public final class ImageGuideBinding extends ScreenBinding {
    /**
     * Reads -1 once the superclass constructor returns, then the constructor body sets it to 1;
     * either value means bindings are pending.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps six view IDs to slots 1 to 6 of the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray viewIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131362300, 1);
        viewIndexes.put(2131362218, 2);
        viewIndexes.put(2131362219, 3);
        viewIndexes.put(2131362833, 4);
        viewIndexes.put(2131362728, 5);
        viewIndexes.put(2131362732, 6);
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

    public ImageGuideBinding(View view) {
        // Asks for 7 slots: the root plus the six mapped views.
        this(view, mapBindings(null, view, 7, null, ImageGuideBinding.viewIndexes));
    }

    private ImageGuideBinding(View view, Object[] objectArr) {
        super(0, view, null);
        // Views kept in no field; the casts still check their types.
        Guideline guideline1 = (Guideline) objectArr[2];
        Guideline guideline2 = (Guideline) objectArr[3];
        ImageView imageView = (ImageView) objectArr[1];
        TextView textView1 = (TextView) objectArr[5];
        TextView textView2 = (TextView) objectArr[6];
        TextView textView3 = (TextView) objectArr[4];
        ((ConstraintLayout) objectArr[0]).setTag(null);
        // Ties the root view to this binding after its layout tag has been cleared.
        setRootTag(view);
        synchronized (this) {
            // Sets one pending bit under the lock shared with hasPendingBindings() and executeBindings().
            dirtyFlags = 0x1;
        }
        // Schedules a pass that runs executeBindings and clears the pending bit.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding pending again; the following requestRebind schedules the pass that
            // clears it.
            dirtyFlags = 1L;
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
        // No observable fields exist, so a field change is never reported as a change.
        return false;
    }
}
