/*
 * Builds a BaseEditSearchBinding from a RelativeLayout-rooted layout. The public constructor has
 * mapBindings sort the tree into thirteen slots using a twelve-entry id table, and the private
 * constructor casts eight of them, by type, into the parent's constructor. Construction ends by
 * clearing the root's tag, recording the binding on the root and setting the dirty flag, so a
 * rebind is scheduled. With no variables, that rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;

public final class EditSearchBinding extends BaseEditSearchBinding {

    public static final SparseIntArray sViewsWithIds;

    // view id -> slot in the array returned by f_2.D
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361944, 1);
        sViewsWithIds.put(2131362297, 2);
        sViewsWithIds.put(2131362935, 3);
        sViewsWithIds.put(2131362225, 4);
        sViewsWithIds.put(2131362807, 5);
        sViewsWithIds.put(2131361930, 6);
        sViewsWithIds.put(2131362519, 7);
        sViewsWithIds.put(2131362953, 8);
        sViewsWithIds.put(2131362337, 9);
        sViewsWithIds.put(2131362739, 10);
        sViewsWithIds.put(2131361928, 11);
        sViewsWithIds.put(2131361977, 12);
    }

    public long mDirtyFlags;

    public EditSearchBinding(View root) {
        // Thirteen elements cover slot 0 for the root and slots 1 to 12 from the table. The size
        // must grow with any higher slot.
        this(root, mapBindings(null, root, 13, null, EditSearchBinding.sViewsWithIds));
    }

    private EditSearchBinding(View root, Object[] bindings) {
        // The casts follow the parent's parameter types, not slot order: slot 11 first, then 6, 1,
        // 12, 2, 7, 10 and 8. A type mismatch throws ClassCastException here.
        super(
                root,
                (AppCompatTextView) bindings[11],
                (AppCompatImageButton) bindings[6],
                (AppCompatImageView) bindings[1],
                (LinearLayoutCompat) bindings[12],
                (AppCompatImageView) bindings[2],
                (NestedScrollView) bindings[7],
                (TextView) bindings[10],
                (AppCompatEditText) bindings[8]);
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules the first binding pass. Because the flag was just set, that pass calls
        // executeBindings instead of skipping it.
        this.requestRebind();
    }

    // true while any dirty flag is set
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
