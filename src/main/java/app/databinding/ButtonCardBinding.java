/*
 * Wraps a card layout that has no binding variables, exposing a button, a label and a row through
 * the ButtonTextBinding parent. The public constructor asks mapBindings for a five-slot array of
 * the inflated views. The private constructor casts those slots into the parent's fields, clears
 * the root's tag, stores this binding on the root and marks it dirty. A later executeBindings call
 * only resets dirtyFlags to 0, so hasPendingBindings reports true from construction until that
 * call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public final class ButtonCardBinding extends ButtonTextBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; the four ids take slots 1 to
     * 4, and slot 0 is read below as the root CardView.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131362873, 1);
        viewIdToIndex.put(2131362833, 2);
        viewIdToIndex.put(2131362728, 3);
        viewIdToIndex.put(2131361950, 4);
    }

    public ButtonCardBinding(View view) {
        // Asks for five slots: the root plus the four ids in viewIdToIndex.
        this(view, mapBindings(null, view, 5, null, viewIdToIndex));
    }

    // Takes the views mapped once from the layout.
    private ButtonCardBinding(View view, Object[] bindings) {
        // Slot order is not argument order: slot 4 becomes the button, slot 3 the label and slot 1
        // the row. A view of another type in any slot throws ClassCastException here.
        super(view, (Button) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[1]);
        this.dirtyFlags = -1L;
        // View of the layout that this binding does not keep.
        TextView textView = (TextView) bindings[2];
        ((CardView) bindings[0]).setTag(null);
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
            // Writes nothing to any view; it only resets the flag so that hasPendingBindings
            // reports false afterwards.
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
