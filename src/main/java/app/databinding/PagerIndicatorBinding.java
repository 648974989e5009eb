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

import binding.BindingHolder;

/**
 * Binds a pager with an indicator. The root RelativeLayout in slot 0 is not passed to the base;
 * only its tag is cleared.
 */
public final class PagerIndicatorBinding extends BasePagerIndicatorBinding {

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
        // Nine ids plus the root give a count of 10.
        final Object[] bindings = BindingHolder.mapBindings(view, 10, sViewsWithIds);
        final AppCompatImageView image1 = (AppCompatImageView) bindings[1];
        final LinearLayout layout8 = (LinearLayout) bindings[8];
        final IndefinitePagerIndicator indicator5 = (IndefinitePagerIndicator) bindings[5];
        final LinearLayoutCompat row6 = (LinearLayoutCompat) bindings[6];
        final LottieAnimationView animation7 = (LottieAnimationView) bindings[7];
        final ViewPager2 pager4 = (ViewPager2) bindings[4];
        final AppCompatTextView text3 = (AppCompatTextView) bindings[3];
        // The last two arguments, slots 9 and 2, are both AppCompatTextView, so their order alone
        // decides which base field each fills.
        super(view, image1, layout8, indicator5, row6, pager4, (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Set under the lock so hasPendingBindings reports true once requestRebind is called.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
