package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

/**
 * Six slots. Slot 0 is cast to CardView, slots 1 to 5 come from viewIndexes, and only 4 and 5 are
 * kept in fields.
 */
public final class CardDualTextBinding extends DualTextBaseBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131362916, 1);
        viewIndexes.put(2131362833, 2);
        viewIndexes.put(2131362728, 3);
        viewIndexes.put(2131361953, 4);
        viewIndexes.put(2131361948, 5);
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

    public CardDualTextBinding(View view) {
        // 6 is one past the highest index read below, which is 5.
        this(view, mapBindings(null, view, 6, null, CardDualTextBinding.viewIndexes));
    }

    private CardDualTextBinding(View view, Object[] objectArr) {
        // The two slots go in reversed: 5 becomes labelText and 4 becomes valueText.
        super(view, (AppCompatTextView) objectArr[5], (AppCompatTextView) objectArr[4]);
        // Views kept in no field; the casts still check their types.
        TextView textView1 = (TextView) objectArr[3];
        TextView textView2 = (TextView) objectArr[2];
        LinearLayout linearLayout = (LinearLayout) objectArr[1];
        ((CardView) objectArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Sets one pending bit under the shared lock. hasPendingBindings() stays true until executeBindings() clears it.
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
