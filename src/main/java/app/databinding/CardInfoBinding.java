/*
 * Wraps an info card layout that has no binding variables and keeps two of its text views through
 * TwoTextBinding. The public constructor asks mapBindings for six slots. The private constructor
 * casts every slot, hands slots 5 and 4 to the parent, drops the rest, clears the root tag and
 * registers this binding on the root. dirtyFlags moves from -1 to 1 during construction and back
 * to 0 only when executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public final class CardInfoBinding extends TwoTextBinding {

    /**
     * The five ids fill slots 1 to 5; slot 0 is read as the root CardView.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131362916, 1);
        viewIdToIndex.put(2131362833, 2);
        viewIdToIndex.put(2131362728, 3);
        viewIdToIndex.put(2131361948, 4);
        viewIdToIndex.put(2131361946, 5);
    }

    public CardInfoBinding(View view) {
        this(view, mapBindings(null, view, 6, null, viewIdToIndex));
    }

    // Takes the views mapped once from the layout.
    private CardInfoBinding(View view, Object[] bindings) {
        // Slot 5 becomes primaryText and slot 4 becomes secondaryText, the reverse of the slot
        // order.
        super(view, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
        this.dirtyFlags = -1L;
        // Views of the layout that this binding does not keep.
        TextView textView = (TextView) bindings[3];
        // Slots 1 to 3 are cast but kept only as locals, so a change of view type in those slots
        // still throws ClassCastException.
        TextView textView2 = (TextView) bindings[2];
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        ((CardView) bindings[0]).setTag(null);
        // Stores this binding as a tag on the root view, so it can be found from the view later.
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it, so the answer matches the last completed write.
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
        // Returning false tells ViewDataBinding that no field change needs a rebind.
        return false;
    }
}
