package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.ViewDataBinding;

/**
 * The superclass call passes none of the keyed views, so all four are only cast and then dropped.
 */
public final class ItemEmptyBinding extends ScreenBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131362299, 1);
        viewIndexes.put(2131362218, 2);
        viewIndexes.put(2131362834, 3);
        viewIndexes.put(2131362730, 4);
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

    public ItemEmptyBinding(View view) {
        // The count of 5 covers slot 0 plus the four indexes keyed in viewIndexes (1 to 4).
        this(view, mapBindings(null, view, 5, null, ItemEmptyBinding.viewIndexes));
    }

    private ItemEmptyBinding(View view, Object[] objectArr) {
        // Nothing here comes from objectArr. Every view below is only cast.
        super(0, view, null);
        // Views kept in no field; the casts still check their types.
        Guideline guideline = (Guideline) objectArr[2];
        ImageView imageView = (ImageView) objectArr[1];
        TextView textView1 = (TextView) objectArr[4];
        TextView textView2 = (TextView) objectArr[3];
        ((ConstraintLayout) objectArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Sets one pending bit under the lock shared with hasPendingBindings() and executeBindings(). hasPendingBindings() reports true until
            // executeBindings() runs.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }
}
