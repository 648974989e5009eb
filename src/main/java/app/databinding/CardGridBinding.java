/*
 * Binds a card layout whose root is a CardView by mapping nine slots from the inflated tree. Only
 * slot 5 goes to ViewHolderBinding, as a plain View. The other slots are cast to their expected
 * types in locals, which throws ClassCastException if the layout has a different type there,
 * though a null slot passes the cast. After the tags are set, mDirtyFlags becomes 1 and
 * requestRebind schedules executeBindings, which only clears the flags because the layout has no
 * variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.ViewDataBinding;

public final class CardGridBinding extends ViewHolderBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // mapBindings matches each key against view ids in the tree, and the value is the slot in
        // the returned array, so this view lands in objArr[1].
        sparseIntArray.put(2131362040, 1);
        sViewsWithIds.put(2131362275, 2);
        sViewsWithIds.put(2131362276, 3);
        sViewsWithIds.put(2131362734, 4);
        sViewsWithIds.put(2131362943, 5);
        sViewsWithIds.put(2131362722, 6);
        sViewsWithIds.put(2131362787, 7);
        sViewsWithIds.put(2131361952, 8);
    }

    public CardGridBinding(View root) {
        // Nine slots: slot 0 is the root CardView and slots 1 to 8 come from the table above.
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private CardGridBinding(View root, Object[] objArr) {
        super(root, (View) objArr[5]);
        AppCompatButton appCompatButton = (AppCompatButton) objArr[8];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[1];
        ImageView imageView = (ImageView) objArr[2];
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[3];
        TextView textView = (TextView) objArr[6];
        TextView textView2 = (TextView) objArr[4];
        TextView textView3 = (TextView) objArr[7];
        ((CardView) objArr[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the flag after a rebind; there are no expressions to evaluate.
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
