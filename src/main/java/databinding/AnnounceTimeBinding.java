/*
 * Binds the time stamp row layout: it maps the row's views into fields once and tracks in
 * mDirtyFlags whether a rebind is pending. The constructor and invalidateAll mark the binding
 * dirty and ask for a rebind; executeBindings, run later by the data binding library, only clears
 * the flag, since the layout has no variables.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import com.ralledor.comiforge.R;

/**
 * Binding of the time stamp row shown between chat messages (announe_time_layout_in_chat).
 */
public final class AnnounceTimeBinding extends ViewDataBinding {
    /** View ids of announe_time_layout_in_chat and their slots in the bound views array. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The constructor reads the root from slot 0, so the id table starts at 1 and mapBindings
        // needs 2 slots in all.
        viewsWithIds.put(R.id.announce_time_text, 1);
    }

    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView timeText;
    /**
     * Starts at -1, all bits set; the constructor sets it to 1 and executeBindings to 0, and only
     * 0 means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    public AnnounceTimeBinding(View root) {
        this(root, mapBindings(null, root, 2, null, viewsWithIds));
    }

    private AnnounceTimeBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.timeText = (AppCompatTextView) bindings[1];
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
