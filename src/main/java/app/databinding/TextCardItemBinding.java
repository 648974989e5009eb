package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import a0.f_2;

public final class TextCardItemBinding extends TextCardBinding {

    public static final SparseIntArray sViewsWithIds;

    // view id -> slot in the array returned by f_2.D
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362945, 1);
        sViewsWithIds.put(2131362822, 2);
    }

    public long mDirtyFlags;

    public TextCardItemBinding(View root) {
        // Size 3 covers slots 1 and 2 from the map, plus slot 0.
        this(root, f_2.D(root, 3, TextCardItemBinding.sViewsWithIds));
    }

    private TextCardItemBinding(View root, Object[] bindings) {
        // cardView takes slot 0, which no id maps to, so the setTag call below acts on it.
        // titleText takes slot 2.
        super(
                root,
                (TextView) bindings[2],
                (CardView) bindings[0]);
        // -1 sets every flag until the locked write below narrows it to 1.
        this.mDirtyFlags = -1L;
        this.cardView.setTag(null);
        this.G(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.E();
    }

    // true while any dirty flag is set
    @Override
    public final boolean A() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public final void z() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
