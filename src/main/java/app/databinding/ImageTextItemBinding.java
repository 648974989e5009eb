package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingHolder;

public final class ImageTextItemBinding extends ImageTextBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131362774, 1);
        sViewsWithIds.put(2131362298, 2);
    }


    public ImageTextItemBinding(View view) {
        // Two ids plus the root give a count of 3.
        final Object[] bindings = BindingHolder.mapBindings(view, 3, sViewsWithIds);
        super(view, (ImageView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[0]);
        // container is slot 0, the root, so its tag is cleared before setRootTag runs.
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
