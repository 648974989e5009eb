/*
 * Binds a LinearLayoutCompat root holding one AppCompatImageView, which goes to ImageCardBinding's
 * constructor. The public constructor maps two slots once and hands the array to the private one.
 * The private constructor passes slot 1 up, clears the root's tag and starts the rebind cycle
 * through mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public final class LinearImageBinding extends ImageCardBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362244, 1);
    }

    public LinearImageBinding(View root) {
        // Example: mapBindings returns an array of length 2, where slot 0 is the root layout and
        // slot 1 is the view keyed in sViewsWithIds.
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private LinearImageBinding(View root, Object[] objArr) {
        super(root, (AppCompatImageView) objArr[1]);
        ((LinearLayoutCompat) objArr[0]).setTag(null);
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
        // There are no variables or expressions to apply, so executing only records that nothing
        // is pending.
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
