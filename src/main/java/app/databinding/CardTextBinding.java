/*
 * Wraps a text card layout that has no binding variables and passes only its root CardView to
 * CardBaseBinding. mapBindings fills four slots. The constructor casts all of them, clears the tag
 * on the container it handed up, registers this binding on the root and marks it dirty.
 * executeBindings then resets the flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public final class CardTextBinding extends CardBaseBinding {

    /**
     * Three ids fill slots 1 to 3; slot 0 is the root card.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131362833, 1);
        viewIdToIndex.put(2131362719, 2);
        viewIdToIndex.put(2131361964, 3);
    }

    public CardTextBinding(View view) {
        this(view, mapBindings(null, view, 4, null, viewIdToIndex));
    }

    // Takes the views mapped once from the layout.
    private CardTextBinding(View view, Object[] bindings) {
        // Only slot 0, the root, goes to the parent; it is cast to CardView before the call.
        super(view, (CardView) bindings[0]);
        this.dirtyFlags = -1L;
        // Views of the layout that this binding does not keep.
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[3];
        // Slots 1 to 3 are cast and dropped, so a type mismatch in any of them still throws
        // ClassCastException.
        TextView textView = (TextView) bindings[2];
        TextView textView2 = (TextView) bindings[1];
        ((CardView) this.container).setTag(null);
        // The tag is cleared on the container first, and then this binding is stored on the root
        // view.
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Leaves dirtyFlags at 1 and asks the base class to schedule a rebind.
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
