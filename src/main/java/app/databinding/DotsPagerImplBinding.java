package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import a0.f_2;

public final class DotsPagerImplBinding extends DotsPagerBinding {

    public static final SparseIntArray sViewsWithIds;

    // view id -> slot in the array returned by f_2.D
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362487, 1);
        // This id is also slot 16 in ComicDetailBindingImpl. Slots are per class.
        sViewsWithIds.put(2131362090, 2);
        sViewsWithIds.put(2131362293, 3);
        sViewsWithIds.put(2131361859, 4);
    }

    public long mDirtyFlags;

    public DotsPagerImplBinding(View root) {
        // Size 5: slots 1 to 4 come from the map, plus slot 0, which is read below as the
        // ConstraintLayout.
        this(root, f_2.D(root, 5, DotsPagerImplBinding.sViewsWithIds));
    }

    private DotsPagerImplBinding(View root, Object[] bindings) {
        // Casts are checked at run time. Pointing an index at the wrong view throws
        // ClassCastException here.
        super(
                root,
                (FrameLayout) bindings[4],
                (DotsIndicator) bindings[2],
                (AppCompatButton) bindings[3],
                (ViewPager2) bindings[1]);
        // -1 sets every flag until the locked write below narrows it to 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
