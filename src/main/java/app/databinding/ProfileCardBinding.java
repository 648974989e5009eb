/*
 * Binds a profile card whose root is a RelativeLayout by mapping fifteen slots. The private
 * constructor passes nine of them to BaseProfileBinding in that class's parameter order. It then
 * casts every slot from 1 to 14 as a local, which checks their types; among them are four
 * CardViews and a third ConstraintLayout. Finally it clears the root's tag, links the binding to
 * root and starts the dirty-flag cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class ProfileCardBinding extends BaseProfileBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362886, 1);
        sViewsWithIds.put(2131362566, 2);
        sViewsWithIds.put(2131362250, 3);
        sViewsWithIds.put(2131362844, 4);
        sViewsWithIds.put(2131362063, 5);
        sViewsWithIds.put(2131362279, 6);
        sViewsWithIds.put(2131362030, 7);
        sViewsWithIds.put(2131362445, 8);
        sViewsWithIds.put(2131362907, 9);
        sViewsWithIds.put(2131362064, 10);
        sViewsWithIds.put(2131362601, 11);
        sViewsWithIds.put(2131362352, 12);
        sViewsWithIds.put(2131362908, 13);
        sViewsWithIds.put(2131362602, 14);
    }

    public ProfileCardBinding(View root) {
        // Fifteen slots: slot 0 is the root RelativeLayout and slots 1 to 14 follow the table
        // above.
        this(root, mapBindings(null, root, 15, null, sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private ProfileCardBinding(View root, Object[] objArr) {
        // Slot mapping: name gets slot 7, downIcon 3, profileImage 6, profileTitle 2, line1 11,
        // line2 14, verified 4, rowplan 1 and rowprofileTitle 9.
        super(root, (AppCompatTextView) objArr[7],
                (AppCompatImageView) objArr[3],
                (AppCompatImageView) objArr[6],
                (AppCompatTextView) objArr[2],
                (View) objArr[11],
                (View) objArr[14],
                (AppCompatTextView) objArr[4],
                (ConstraintLayout) objArr[1],
                (ConstraintLayout) objArr[9]);
        // A wrong view type in any slot throws ClassCastException here, while a null slot passes
        // the cast.
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[7];
        CardView cardView = (CardView) objArr[5];
        CardView cardView2 = (CardView) objArr[10];
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[3];
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) objArr[6];
        CardView cardView3 = (CardView) objArr[12];
        CardView cardView4 = (CardView) objArr[8];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[2];
        View view = (View) objArr[11];
        View view2 = (View) objArr[14];
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) objArr[4];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[1];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[9];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) objArr[13];
        ((RelativeLayout) objArr[0]).setTag(null);
        // Links this binding to root so DataBindingUtil can return it for that view.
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
            // Resets the flag; with no variables there are no expressions to apply.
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
        // No variable ids are known, so each call reports the variable as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
