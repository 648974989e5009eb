/*
 * Binds a layout that declares no data variables. mapBindings fills 13 slots from viewIndexes, and
 * the private constructor passes seven of them, including the root in slot 0, to
 * PremiumBaseBinding. The other views are cast only to check their types. The constructor then
 * clears the tag on the superclass's rootLayout field and ties the root view to this binding.
 * dirtyFlags is guarded by the instance lock: the constructor and invalidateAll set it and request
 * a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.comiforge.ui.widget.WidgetLoading;
import com.ralledor.comiforge.ui.widget.WidgetPremiumVer5;

import androidx.databinding.ViewDataBinding;

public final class PremiumListBinding extends PremiumBaseBinding {
    /**
     * Reads -1 after the superclass constructor, then the constructor body sets it to 1; any
     * nonzero value counts as pending.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131362884, 1);
        viewIndexes.put(2131362295, 2);
        viewIndexes.put(2131362644, 3);
        viewIndexes.put(2131362353, 4);
        viewIndexes.put(2131362527, 5);
        viewIndexes.put(2131362327, 6);
        viewIndexes.put(2131361928, 7);
        viewIndexes.put(2131361927, 8);
        viewIndexes.put(2131362684, 9);
        viewIndexes.put(2131362829, 10);
        viewIndexes.put(2131362718, 11);
        viewIndexes.put(2131362785, 12);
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

    public PremiumListBinding(View view) {
        // Asks for 13 slots: slot 0 for the root plus indices 1 to 12 from viewIndexes.
        this(view, mapBindings(null, view, 13, null, PremiumListBinding.viewIndexes));
    }

    private PremiumListBinding(View view, Object[] objectArr) {
        // Unlike most of these bindings, slot 0 (the root RelativeLayout) is itself handed to the
        // superclass, as the last argument.
        super(view, (AppCompatButton) objectArr[8], (WidgetLoading) objectArr[4], (WidgetPremiumVer5) objectArr[3], (AppCompatTextView) objectArr[9], (AppCompatTextView) objectArr[12], (AppCompatTextView) objectArr[10], (RelativeLayout) objectArr[0]);
        // Views kept in no field; the casts still check their types.
        AppCompatButton button = (AppCompatButton) objectArr[7];
        AppCompatImageView imageView = (AppCompatImageView) objectArr[2];
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objectArr[6];
        RecyclerView recyclerView = (RecyclerView) objectArr[5];
        AppCompatTextView textView = (AppCompatTextView) objectArr[11];
        RelativeLayout relativeLayout = (RelativeLayout) objectArr[1];
        // Clears the tag through rootLayout, a superclass field, instead of through slot 0 of the
        // array.
        this.rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Sets one pending bit under the lock shared with hasPendingBindings() and executeBindings().
            dirtyFlags = 0x1;
        }
        // Schedules a pass that runs executeBindings, which resets dirtyFlags to 0.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding pending again with 1, the same value the constructor uses.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false because the layout has no variables, so no ID is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing can dirty the binding this way.
        return false;
    }
}
