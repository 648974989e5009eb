/*
 * Wraps a row of five image views with no binding variables, stored by ImageStripBinding as
 * firstIcon to fifthIcon. mapBindings fills six slots, and the constructor hands slots 1 to 5 to
 * the parent in order. It then clears the tag on the root LinearLayoutCompat in slot 0 and
 * registers the binding on the root. dirtyFlags is 1 after construction and 0 after
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public final class ImageRowBinding extends ImageStripBinding {

    /**
     * The five ids map in order to slots 1 to 5, which become the first to fifth icon.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131362627, 1);
        viewIdToIndex.put(2131362628, 2);
        viewIdToIndex.put(2131362629, 3);
        viewIdToIndex.put(2131362630, 4);
        viewIdToIndex.put(2131362631, 5);
    }

    public ImageRowBinding(View view) {
        // Six slots: the root plus five icons.
        this(view, mapBindings(null, view, 6, null, viewIdToIndex));
    }

    // Takes the views mapped once from the layout.
    private ImageRowBinding(View view, Object[] bindings) {
        // Slot n becomes the nth icon, for n from 1 to 5. Every slot is cast to
        // AppCompatImageView, so any other view type there throws ClassCastException.
        super(view, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5]);
        this.dirtyFlags = -1L;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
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
            // Updates no view; it only clears the pending state.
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
