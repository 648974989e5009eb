/*
 * Binds a card layout with four id'd views, yet hands ScreenBinding only 0, the root view and
 * null, so none of the mapped views reach the base through its constructor. It then clears the
 * CardView root's tag and attaches itself to the root. It sets mDirtyFlags to 1 under
 * synchronized(this) before requesting a rebind. Since there are no variables, executeBindings
 * only resets the flag to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public final class CardTextItemBinding extends ScreenBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131362916, 1);
        sViewsWithIds.put(2131362833, 2);
        sViewsWithIds.put(2131362728, 3);
        sViewsWithIds.put(2131361989, 4);
    }

    public CardTextItemBinding(View view) {
        // Five slots, four ids plus the root. Each cast in the private constructor throws
        // ClassCastException if the layout changes that view's class.
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private CardTextItemBinding(View view, Object[] bindings) {
        super(0, view, null);
        final AppCompatTextView text4 = (AppCompatTextView) bindings[4];
        final TextView text3 = (TextView) bindings[3];
        final TextView text2 = (TextView) bindings[2];
        final LinearLayout layout1 = (LinearLayout) bindings[1];
        ((CardView) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the scheduled executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
