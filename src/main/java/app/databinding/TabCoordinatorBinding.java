/*
 * Binds a CoordinatorLayout root holding three RelativeLayouts, a ViewPager2, a TabLayout and two
 * ImageViews into TabPagerBaseBinding. The public constructor has mapBindings fill eight slots by
 * view id. The private one passes four of them to the base, clears the root's tag, attaches the
 * binding to the root and requests a rebind. With no variables, executeBindings only clears the
 * dirty flag, and invalidateAll sets it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public final class TabCoordinatorBinding extends TabPagerBaseBinding {
    /**
     * Slots 1 to 7 appear once each; slot 0 stays for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131362488, 1);
        sViewsWithIds.put(2131362329, 2);
        sViewsWithIds.put(2131361932, 3);
        sViewsWithIds.put(2131362272, 4);
        sViewsWithIds.put(2131362653, 5);
        sViewsWithIds.put(2131361990, 6);
        sViewsWithIds.put(2131362273, 7);
    }

    public TabCoordinatorBinding(View view) {
        // Eight slots; an id absent from the layout leaves a null slot that is passed on as null.
        this(view, mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private TabCoordinatorBinding(View view, Object[] bindings) {
        // Seven ids plus the root give a count of 8.
        // headerLayout gets slot 3, footerLayout slot 6, viewPager slot 1 and tabLayout slot 5.
        // The root in slot 0 is not passed to the base.
        super(view, (RelativeLayout)bindings[3], (RelativeLayout)bindings[6], (ViewPager2) bindings[1], (TabLayout) bindings[5]);
        final RelativeLayout layout3 = (RelativeLayout) bindings[3];
        final RelativeLayout layout6 = (RelativeLayout) bindings[6];
        final ImageView image4 = (ImageView) bindings[4];
        final ImageView image7 = (ImageView) bindings[7];
        final RelativeLayout layout2 = (RelativeLayout) bindings[2];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Set under the lock so that hasPendingBindings on another thread sees 1 once this
            // block exits.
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
        // False: nothing is observed, so no field change schedules a rebind.
        return false;
    }
}
