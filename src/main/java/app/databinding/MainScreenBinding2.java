/*
 * Binds the main screen layout by mapping nine slots from the inflated tree: slot 0 is the
 * CoordinatorLayout root and slots 1 to 8 are the views keyed in sViewsWithIds. The private
 * constructor casts each slot to the type BaseMainBinding expects and passes them in that class's
 * argument order, so the base fields are filled before any code here reads them. It then clears
 * the root's tag, links the binding to root and runs the dirty-flag cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class MainScreenBinding2 extends BaseMainBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The value is the slot index, so this view ends up in objArr[1] and from there in
        // btnBack.
        sparseIntArray.put(2131361926, 1);
        sViewsWithIds.put(2131362274, 2);
        sViewsWithIds.put(2131362833, 3);
        sViewsWithIds.put(2131361935, 4);
        sViewsWithIds.put(2131362293, 5);
        sViewsWithIds.put(2131362560, 6);
        sViewsWithIds.put(2131361867, 7);
        sViewsWithIds.put(2131361960, 8);
    }

    public MainScreenBinding2(View root) {
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private MainScreenBinding2(View root, Object[] objArr) {
        // Argument order follows the base constructor, not slot numbers: adFrame is slot 7,
        // btnBack 1, btnContinue 4, and the root layout from slot 0 comes last.
        super(root, (FrameLayout) objArr[7],
                (RelativeLayout) objArr[1],
                (RelativeLayout) objArr[4],
                (LinearLayout) objArr[8],
                (AppCompatImageView) objArr[2],
                (AppCompatImageView) objArr[5],
                (RecyclerView) objArr[6],
                (TextView) objArr[3],
                (CoordinatorLayout) objArr[0]);
        // coordinatorRoot is the CoordinatorLayout from slot 0.
        this.coordinatorRoot.setTag(null);
        // setRootTag stores this binding on root so DataBindingUtil.getBinding can find it from
        // the view.
        setRootTag(root);
        synchronized (this) {
            // Setting 1 marks the binding dirty, so the scheduled frame runs executeBindings.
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
            // Clearing to 0 makes hasPendingBindings return false until invalidateAll runs again.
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
