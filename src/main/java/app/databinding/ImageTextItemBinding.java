/*
 * Binds a LinearLayout holding an image and a label into ImageTextBaseBinding. mapBindings fills
 * three slots by view id: slot 2 becomes image, slot 1 label, and the root in slot 0 container.
 * The private constructor then clears the root's tag, attaches itself to the root and flags a
 * rebind, which executeBindings completes by setting the flag to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ImageTextItemBinding extends ImageTextBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131362774, 1);
        sViewsWithIds.put(2131362298, 2);
    }

    public ImageTextItemBinding(View view) {
        // Three slots: two ids plus the root.
        this(view, mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private ImageTextItemBinding(View view, Object[] bindings) {
        super(view, (ImageView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[0]);
        // container is the root, so this clears the root's plain tag. It needs the field that
        // super has just assigned.
        container.setTag(null);
        setRootTag(view);
        synchronized (this) {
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
            // No view receives a bound value, so clearing the flag is the whole rebind.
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
        return false;
    }
}
