package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerScreenBinding extends ScreenBinding {
   public static final SparseIntArray sIdViews = new SparseIntArray();
   public long mDirtyFlags;

   static {
      // There is a single entry. The array size 2 covers the root at slot 0 and the pager at slot
      // 1.
      sIdViews.put(2131362486, 1);
   }

   public PagerScreenBinding(View root) {
      Object[] bindings = D(root, 2, sIdViews);
      // The pager stays local, since the superclass takes only the field count, root and
      // component.
      ViewPager2 pager1 = (ViewPager2)bindings[1];
      super(0, root, (Object)null);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.G(root);
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.E();
   }

   // pending while any dirty flag is set
   @Override
   public final boolean A() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   // nothing to bind; only clears the dirty flags
   @Override
   public final void z() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }
}
