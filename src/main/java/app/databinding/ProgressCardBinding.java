/*
 * Wraps a progress card layout with a ConstraintLayout root and no binding variables. mapBindings
 * fills eleven slots, and eight of them go to ProgressBaseBinding in the order that class expects.
 * The image view in slot 3 and the layout in slot 1 are cast but not kept. The constructor clears
 * the root tag, stores this binding on the root and sets dirtyFlags to 1, and executeBindings
 * later resets it to 0 without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class ProgressCardBinding extends ProgressBaseBinding {

    /**
     * Ten ids fill slots 1 to 10; slot 0 is read as the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131362332, 1);
        viewIdToIndex.put(2131361926, 2);
        viewIdToIndex.put(2131362272, 3);
        viewIdToIndex.put(2131362651, 4);
        viewIdToIndex.put(2131362515, 5);
        viewIdToIndex.put(2131362748, 6);
        viewIdToIndex.put(2131362745, 7);
        viewIdToIndex.put(2131362803, 8);
        viewIdToIndex.put(2131361945, 9);
        viewIdToIndex.put(2131361862, 10);
    }

    public ProgressCardBinding(View view) {
        // Eleven slots: the root plus the ten ids.
        this(view, mapBindings(null, view, 11, null, viewIdToIndex));
    }

    // Takes the views mapped once from the layout.
    private ProgressCardBinding(View view, Object[] bindings) {
        // Argument order is slots 10, 2, 9, 5, 4, 7, 6, 8: a frame layout, a relative layout, a
        // text view, the progress bar in slot 5, and four text views. The four text-view arguments
        // are easy to swap without a compile error.
        super(view, (FrameLayout) bindings[10], (RelativeLayout) bindings[2], (AppCompatTextView) bindings[9], (ProgressBar) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8]);
        this.dirtyFlags = -1L;
        // Views of the layout that this binding does not keep.
        ImageView imageView = (ImageView) bindings[3];
        // Slots 3 and 1 are cast and dropped, so their types must still match the layout or
        // construction throws.
        RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's own tag has been cleared.
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Sets the flag to 1 again and asks the base class to schedule a rebind.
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
