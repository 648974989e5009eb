package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import binding.BindingHolder;

/**
 * ScreenBinding receives no views here. The only view touched is the root in slot 0, and its cast
 * to CardView throws ClassCastException if the layout root changes type.
 */
public final class CardTextItemBinding extends ScreenBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131362916, 1);
        sViewsWithIds.put(2131362833, 2);
        sViewsWithIds.put(2131362728, 3);
        sViewsWithIds.put(2131361989, 4);
    }


    public CardTextItemBinding(View view) {
        // Four ids plus the root give a count of 5.
        final Object[] bindings = BindingHolder.mapBindings(view, 5, sViewsWithIds);
        final AppCompatTextView text4 = (AppCompatTextView) bindings[4];
        final TextView text3 = (TextView) bindings[3];
        final TextView text2 = (TextView) bindings[2];
        final LinearLayout layout1 = (LinearLayout) bindings[1];
        super(0, view, null);
        ((CardView) bindings[0]).setTag(null);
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
