package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Wraps a list layout with no binding variables, whose root LinearLayoutCompat becomes headerRow
 * and whose RecyclerView sits in slot 1. mapBindings fills three slots. The text view in slot 2 is
 * cast and dropped. The root's tag is cleared through headerRow before this binding is registered
 * on the root, and dirtyFlags goes to 1 until executeBindings clears it.
 */
public final class RecyclerTextBinding extends RecyclerListBinding {

    /**
     * Two ids fill slots 1 and 2; slot 0 is the root.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131362540, 1);
        viewIdToIndex.put(2131362720, 2);
    }

    public RecyclerTextBinding(View view) {
        this(view, mapBindings(null, view, 3, null, viewIdToIndex));
    }

    // Takes the views mapped once from the layout.
    private RecyclerTextBinding(View view, Object[] bindings) {
        // Slot 0, the root, is passed as the header row, so headerRow and the root view are the
        // same object.
        super(view, (RecyclerView) bindings[1], (LinearLayoutCompat) bindings[0]);
        this.dirtyFlags = -1L;
        // View of the layout that this binding does not keep.
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[2];
        // Clears the root's tag, because headerRow holds slot 0.
        this.headerRow.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Sets the flag again and asks the base class to schedule a rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
