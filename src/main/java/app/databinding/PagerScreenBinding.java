/*
 * Concrete binding for a ConstraintLayout screen that holds one ViewPager2. The pager is cast from
 * slot 1 but not kept, because ScreenBinding takes only the root. Construction clears the root
 * tag, registers the binding and queues one rebind that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerScreenBinding extends ScreenBinding {
   /**
    * A single entry maps one view id to slot 1.
    */
   public static final SparseIntArray sIdViews = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sIdViews.put(2131362486, 1);
   }

   public PagerScreenBinding(View root) {
       // Array size 2 covers the root in slot 0 and the pager in slot 1.
       this(root, mapBindings(null, root, 2, null, sIdViews));
   }

   private PagerScreenBinding(View root, Object[] bindings) {
       // Zero observable fields, the root, and no component, reordered by ScreenBinding for
       // ViewDataBinding.
       super(0, root, (Object)null);
      // The cast checks that slot 1 is a ViewPager2; any other view type fails with
      // ClassCastException.
      ViewPager2 pager1 = (ViewPager2)bindings[1];
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      // Set to 1 so hasPendingBindings reports the queued rebind until it runs.
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   // pending while any dirty flag is set
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   // nothing to bind; only clears the dirty flags
   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   /**
    * Restores the pending value and schedules a pass that only clears it.
    */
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
