/*
 * Binds a layout with a SwipeRefreshLayout root and four child views found by id. It keeps the
 * dirty-flag bookkeeping that ViewDataBinding needs, although the layout declares no variables.
 * The public constructor maps the views into a five-slot array, stores them, tags the root and
 * schedules one rebind; executeBindings then only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.ralledor.comiforge.R;

/**
 * Binding of the contest page that lists the newest comics (fragment_contest_new_comics).
 */
public final class ContestNewComicsBinding extends ViewDataBinding {
    /** View ids of fragment_contest_new_comics and their slots in the bound views array. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 1 to 4. Slot 0 is the root, filled from its binding tag rather than
        // from this table, so the count of 5 given to mapBindings must stay one above the highest
        // slot.
        viewsWithIds.put(R.id.new_comics_loading, 1);
        viewsWithIds.put(R.id.new_comics_data, 2);
        viewsWithIds.put(R.id.new_comics_list, 3);
        viewsWithIds.put(R.id.new_comics_empty, 4);
    }

    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayoutCompat viewLoading;
    public final LinearLayoutCompat viewData;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat viewEmpty;
    /**
     * Starts at -1, with all bits dirty. The constructor and invalidateAll set it to 1, and
     * executeBindings resets it to 0, which hasPendingBindings reads as nothing pending.
     */
    public long mDirtyFlags = -1L;

    public ContestNewComicsBinding(View root) {
        this(root, mapBindings(null, root, 5, null, viewsWithIds));
    }

    private ContestNewComicsBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        this.viewLoading = (LinearLayoutCompat) bindings[1];
        this.viewData = (LinearLayoutCompat) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.viewEmpty = (LinearLayoutCompat) bindings[4];
        ((SwipeRefreshLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Flag writes are synchronized because executeBindings can run on the UI thread after
        // requestRebind while invalidateAll is called from elsewhere.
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
