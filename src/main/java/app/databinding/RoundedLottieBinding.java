/*
 * Binds a LinearLayoutCompat root holding two panels, four rounded images, two Guidelines, a
 * Lottie animation and an action row into RoundedImageBaseBinding2. The public constructor has
 * mapBindings fill twelve slots by view id. The private one hands eight of them to the base, then
 * clears the root's tag, attaches the binding to the root and requests a rebind. mDirtyFlags stays
 * nonzero until executeBindings clears it, and invalidateAll sets it to 1 again, always under
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.databinding.ViewDataBinding;

public final class RoundedLottieBinding extends RoundedImageBaseBinding2 {
    /**
     * Slots 1 to 11 appear once each; slot 0 is the root, cast below as LinearLayoutCompat.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131362187, 1);
        sViewsWithIds.put(2131362323, 2);
        sViewsWithIds.put(2131362005, 3);
        sViewsWithIds.put(2131362195, 4);
        sViewsWithIds.put(2131362007, 5);
        sViewsWithIds.put(2131362008, 6);
        sViewsWithIds.put(2131362006, 7);
        sViewsWithIds.put(2131362196, 8);
        sViewsWithIds.put(2131362009, 9);
        sViewsWithIds.put(2131362010, 10);
        sViewsWithIds.put(2131361914, 11);
    }

    public RoundedLottieBinding(View view) {
        // Twelve slots; an id absent from the layout leaves its slot null, and that null reaches
        // the base field.
        this(view, mapBindings(null, view, 12, null, sViewsWithIds));
    }

    private RoundedLottieBinding(View view, Object[] bindings) {
        // Eleven ids plus the root give a count of 12.
        // rootLayout receives slot 11, not the root view in slot 0. leftPanel is slot 3,
        // rightPanel slot 7, the avatars slots 5, 6, 9 and 10, and actionBar slot 1.
        super(view, (RelativeLayout)bindings[11], (ConstraintLayout)bindings[3], (ConstraintLayout)bindings[7], (RoundedImageView)bindings[5], (RoundedImageView)bindings[6], (RoundedImageView)bindings[9], (RoundedImageView)bindings[10], (LinearLayoutCompat)bindings[1]);
        final RelativeLayout layout11 = (RelativeLayout) bindings[11];
        final ConstraintLayout panel3 = (ConstraintLayout) bindings[3];
        final ConstraintLayout panel7 = (ConstraintLayout) bindings[7];
        final RoundedImageView image5 = (RoundedImageView) bindings[5];
        final RoundedImageView image6 = (RoundedImageView) bindings[6];
        final RoundedImageView image9 = (RoundedImageView) bindings[9];
        final RoundedImageView image10 = (RoundedImageView) bindings[10];
        final LinearLayoutCompat row1 = (LinearLayoutCompat) bindings[1];
        final Guideline guideline4 = (Guideline) bindings[4];
        final Guideline guideline8 = (Guideline) bindings[8];
        final LottieAnimationView animation2 = (LottieAnimationView) bindings[2];
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Attaches this binding to the view the constructor received, not to the base's
        // rootLayout, which comes from a different slot.
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The scheduled executeBindings is what moves the flag from 1 to 0.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // False: with no observables registered, no field change leads to a rebind.
        return false;
    }
}
