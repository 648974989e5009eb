/*
 * Describes a home screen layout with fifteen mapped view ids and passes fifteen views straight to
 * HomeHeaderBinding. Unlike most bindings here, it has no constructor that calls mapBindings. The
 * caller must supply every view already cast, and the constructor never touches dirtyFlags. The
 * flag therefore starts at its default of 0, so hasPendingBindings reports false until
 * invalidateAll sets it to 1 and requests a rebind. executeBindings only resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.bannerview.BannerViewPager;
import com.ralledor.comiforge.uiv2.widget.WidgetHomeHeader;
import com.zhpan.indicator.IndicatorView;

public final class HomeFragmentBinding extends HomeHeaderBinding {

    /**
     * Maps fifteen view ids to slots 1 to 15. Three of them, 2131362741, 2131362712 and
     * 2131362941, also appear in MainScreenBinding at slots 43 to 45.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131362233, 1);
        viewIdToIndex.put(2131361896, 2);
        viewIdToIndex.put(2131361894, 3);
        viewIdToIndex.put(2131362600, 4);
        viewIdToIndex.put(2131362311, 5);
        viewIdToIndex.put(2131362312, 6);
        viewIdToIndex.put(2131362537, 7);
        viewIdToIndex.put(2131361983, 8);
        viewIdToIndex.put(2131362741, 9);
        viewIdToIndex.put(2131362712, 10);
        viewIdToIndex.put(2131362941, 11);
        viewIdToIndex.put(2131362882, 12);
        viewIdToIndex.put(2131362051, 13);
        viewIdToIndex.put(2131362530, 14);
        viewIdToIndex.put(2131362536, 15);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A freshly built instance reaches this check with dirtyFlags still 0, so it returns
            // false until invalidateAll runs.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Passes the root and all fifteen views to the parent unchanged, in the same order.
     */
    public HomeFragmentBinding(View view, CardView cardView, BannerViewPager bannerViewPager, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, WidgetHomeHeader widgetHomeHeader, RelativeLayout relativeLayout2, IndicatorView indicatorView, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, NestedScrollView nestedScrollView, View view2, AppCompatTextView appCompatTextView2, LinearLayoutCompat linearLayoutCompat, View view3) {
        super(view, cardView, bannerViewPager, relativeLayout, appCompatTextView, widgetHomeHeader, relativeLayout2, indicatorView, recyclerView, recyclerView2, recyclerView3, nestedScrollView, view2, appCompatTextView2, linearLayoutCompat, view3);
    }

    /**
     * The only method here that sets dirtyFlags to 1; it then asks the base class to schedule a
     * rebind.
     */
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
