package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralledor.comiforge.ui.widget.WidgetCreateComic;

import androidx.databinding.ViewDataBinding;

/**
 * Seven slots. Slots 3 to 6 go to the superclass, and slots 1 and 2 are only cast.
 */
public final class LottieCreateBinding extends LottieCreateBaseBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // Each id must appear once in this table. A repeated key replaces the earlier slot and
        // leaves no key for that index.
        sparseIntArray.put(2131362037, 1);
        viewIndexes.put(2131362328, 2);
        viewIndexes.put(2131361944, 3);
        viewIndexes.put(2131362957, 4);
        viewIndexes.put(2131362358, 5);
        viewIndexes.put(2131362325, 6);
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

    public LottieCreateBinding(View view) {
        // 7 is one past the highest index read below, which is 6.
        this(view, mapBindings(null, view, 7, null, LottieCreateBinding.viewIndexes));
    }

    private LottieCreateBinding(View view, Object[] objectArr) {
        // Slots 3, 6, 5 and 4 map to iconView, animationView, contentLayout and createWidget, in
        // that order.
        super(view, (AppCompatImageView) objectArr[3], (LottieAnimationView) objectArr[6], (ConstraintLayout) objectArr[5], (WidgetCreateComic) objectArr[4]);
        // Views kept in no field; the casts still check their types.
        ConstraintLayout constraintLayout1 = (ConstraintLayout) objectArr[1];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objectArr[2];
        ((ConstraintLayout) objectArr[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Sets one pending bit under the lock shared with hasPendingBindings() and executeBindings(). hasPendingBindings() stays true until
            // executeBindings() clears it.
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
