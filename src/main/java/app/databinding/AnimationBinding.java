/*
 * Binds a layout whose root is a RelativeLayout holding one LottieAnimationView. The public
 * constructor asks mapBindings for two slots and gives slot 1 to the base class field. The private
 * constructor then clears slot 0's tag. mDirtyFlags drives the rebind cycle: the constructor and
 * invalidateAll set it to 1 and call requestRebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

public final class AnimationBinding extends BaseAnimationBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 before the constructor body replaces it with 1, and hasPendingBindings treats
     * either value as pending.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The value is the slot index, so the view with this id ends up in objArr[1]. Slot 0 is
        // the root layout.
        sparseIntArray.put(2131362325, 1);
    }

    public AnimationBinding(View root) {
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private AnimationBinding(View root, Object[] objArr) {
        super(root, (LottieAnimationView) objArr[1]);
        ((RelativeLayout) objArr[0]).setTag(null);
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
