/*
 * Binds a text grid whose root is a LinearLayoutCompat by mapping ten slots. The private
 * constructor passes eight AppCompatTextViews and the root to BaseTextGridBinding, then casts
 * slots 1 to 9 again in locals, including slot 3, a TextView that is not passed up. After clearing
 * linearRoot's tag and linking the binding to root, it marks itself dirty and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public final class TextGridBinding extends BaseTextGridBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The keys map to slots 1 to 9, and slot 3 is the only one not among the base
        // constructor's arguments.
        sparseIntArray.put(2131362757, 1);
        sViewsWithIds.put(2131362787, 2);
        sViewsWithIds.put(2131362818, 3);
        sViewsWithIds.put(2131362788, 4);
        sViewsWithIds.put(2131362789, 5);
        sViewsWithIds.put(2131362791, 6);
        sViewsWithIds.put(2131362790, 7);
        sViewsWithIds.put(2131362792, 8);
        sViewsWithIds.put(2131362793, 9);
    }

    public TextGridBinding(View root) {
        this(root, mapBindings(null, root, 10, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private TextGridBinding(View root, Object[] objArr) {
        // The argument order is slots 1, 2, 4, 5, 7, 6, 8, 9 and then 0, so moving a slot means
        // editing this list and the table together.
        super(root, (AppCompatTextView) objArr[1],
                (AppCompatTextView) objArr[2],
                (AppCompatTextView) objArr[4],
                (AppCompatTextView) objArr[5],
                (AppCompatTextView) objArr[7],
                (AppCompatTextView) objArr[6],
                (AppCompatTextView) objArr[8],
                (AppCompatTextView) objArr[9],
                (LinearLayoutCompat) objArr[0]);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[1];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[2];
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) objArr[4];
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) objArr[5];
        AppCompatTextView appCompatTextView5 = (AppCompatTextView) objArr[7];
        AppCompatTextView appCompatTextView6 = (AppCompatTextView) objArr[6];
        AppCompatTextView appCompatTextView7 = (AppCompatTextView) objArr[8];
        AppCompatTextView appCompatTextView8 = (AppCompatTextView) objArr[9];
        TextView textView = (TextView) objArr[3];
        // linearRoot is declared in the base class; its tag is cleared before setRootTag records
        // the binding on root.
        this.linearRoot.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock so a value written by invalidateAll on another
            // thread is seen.
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
