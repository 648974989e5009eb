/*
 * Binds a RelativeLayout root holding a ViewPager2, an IndefinitePagerIndicator, a Lottie
 * animation and several text, image and row views into BasePagerIndicatorBinding. The public
 * constructor has mapBindings fill ten slots by view id. The private one passes slots 1, 8, 5, 6,
 * 4, 9 and 2 to the base in its parameter order, clears the root's tag and attaches the binding to
 * the root. A rebind then stays pending until executeBindings clears mDirtyFlags, and
 * invalidateAll makes it pending again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import androidx.databinding.ViewDataBinding;

public final class PagerIndicatorBinding extends BasePagerIndicatorBinding {
    /**
     * Slots 1 to 9 are each used once; slot 0 stays for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131361944, 1);
        sViewsWithIds.put(2131362833, 2);
        sViewsWithIds.put(2131362747, 3);
        sViewsWithIds.put(2131362485, 4);
        sViewsWithIds.put(2131362090, 5);
        sViewsWithIds.put(2131362187, 6);
        sViewsWithIds.put(2131362323, 7);
        sViewsWithIds.put(2131361960, 8);
        sViewsWithIds.put(2131362773, 9);
    }

    public PagerIndicatorBinding(View view) {
        // A view whose id the layout lacks leaves its slot null, and that null is passed on to the
        // base without error.
        this(view, mapBindings(null, view, 10, null, sViewsWithIds));
    }

    private PagerIndicatorBinding(View view, Object[] bindings) {
        // Nine ids plus the root give a count of 10.
        // The last two arguments, slots 9 and 2, are both AppCompatTextView, so their order alone
        // decides which base field each fills.
        super(view, (AppCompatImageView)bindings[1], (LinearLayout)bindings[8], (IndefinitePagerIndicator)bindings[5], (LinearLayoutCompat)bindings[6], (ViewPager2)bindings[4], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[2]);
        final AppCompatImageView image1 = (AppCompatImageView) bindings[1];
        final LinearLayout layout8 = (LinearLayout) bindings[8];
        final IndefinitePagerIndicator indicator5 = (IndefinitePagerIndicator) bindings[5];
        final LinearLayoutCompat row6 = (LinearLayoutCompat) bindings[6];
        final LottieAnimationView animation7 = (LottieAnimationView) bindings[7];
        final ViewPager2 pager4 = (ViewPager2) bindings[4];
        final AppCompatTextView text3 = (AppCompatTextView) bindings[3];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Overwrites the -1 initializer; both values are nonzero, so hasPendingBindings
            // already returns true.
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings instead of running it here, so the flag is still
        // 1 on return.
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
        // False: no observable is registered, so nothing here triggers a rebind.
        return false;
    }
}
