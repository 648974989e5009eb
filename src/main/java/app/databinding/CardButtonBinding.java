package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

/**
 * Six slots. Slot 2 is the only keyed view that is cast and not kept.
 */
public final class CardButtonBinding extends ButtonBaseBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131362873, 1);
        viewIndexes.put(2131362833, 2);
        viewIndexes.put(2131362729, 3);
        viewIndexes.put(2131362732, 4);
        viewIndexes.put(2131361950, 5);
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

    public CardButtonBinding(View view) {
        // 6 is one past the highest index read below, which is 5.
        this(view, mapBindings(null, view, 6, null, CardButtonBinding.viewIndexes));
    }

    private CardButtonBinding(View view, Object[] objectArr) {
        // Slot 1 becomes containerLayout, while 3 and 4 become firstText and secondText. Swapping
        // 3 and 4 compiles and casts without error.
        super(view, (AppCompatButton) objectArr[5], (TextView) objectArr[3], (TextView) objectArr[4], (LinearLayout) objectArr[1]);
        // View kept in no field; the cast still checks its type.
        TextView textView = (TextView) objectArr[2];
        ((CardView) objectArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Sets one pending bit under the shared lock. hasPendingBindings() reports true until executeBindings() runs.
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
