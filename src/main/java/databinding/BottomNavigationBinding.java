/*
 * Binds the three-tab bottom bar by mapping its views into a ten-slot array and handing the tabs,
 * icons and labels to the BottomTabBinding superclass. mDirtyFlags records whether a rebind is
 * pending: the constructor and invalidateAll set it and request a rebind, and executeBindings
 * clears it. Nothing else is bound because the layout has no variables.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.ralledor.comiforge.R;

/**
 * Binding of the three-tab bottom bar (bottom_navigation).
 */
public final class BottomNavigationBinding extends app.databinding.BottomTabBinding {
    /** View ids of bottom_navigation and their slots in the bound views array. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each tab takes three consecutive slots in the order container, icon, label: tab one uses
        // 1 to 3, tab two 4 to 6 and tab three 7 to 9, with slot 0 left for the root.
        viewsWithIds.put(R.id.nav_tab_one, 1);
        viewsWithIds.put(R.id.nav_tab_one_icon, 2);
        viewsWithIds.put(R.id.nav_tab_one_label, 3);
        viewsWithIds.put(R.id.nav_tab_two, 4);
        viewsWithIds.put(R.id.nav_tab_two_icon, 5);
        viewsWithIds.put(R.id.nav_tab_two_label, 6);
        viewsWithIds.put(R.id.nav_tab_three, 7);
        viewsWithIds.put(R.id.nav_tab_three_icon, 8);
        viewsWithIds.put(R.id.nav_tab_three_label, 9);
    }

    public long mDirtyFlags = -1L;

    public BottomNavigationBinding(View root) {
        this(root, mapBindings(null, root, 10, null, viewsWithIds));
    }

    private BottomNavigationBinding(View root, Object[] bindings) {
        // The superclass takes the three containers, then the three icons, then the three labels,
        // so the slots are passed as 1, 4, 7, then 2, 5, 8, then 3, 6, 9.
        super(root, (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[7],
                (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[8],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
