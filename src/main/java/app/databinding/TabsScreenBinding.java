/*
 * Concrete binding for a ConstraintLayout tabbed screen. Four identified views fill slots 1 to 4,
 * with slot 4 passed as the pager and slot 2 as the tabs to TabPagerBinding, while the other two
 * are only cast. Construction clears the root tag, registers the binding and queues one rebind
 * that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsScreenBinding extends TabPagerBinding {
   /**
    * Slots 1 to 4 each appear once; slot 0 is the root.
    */
   public static final SparseIntArray sIdViews = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sIdViews.put(2131362224, 1);
      sIdViews.put(2131362653, 2);
      sIdViews.put(2131361860, 3);
      sIdViews.put(2131362230, 4);
   }

   public TabsScreenBinding(View root) {
       // Array size 5 is one past the highest slot, 4.
       this(root, mapBindings(null, root, 5, null, sIdViews));
   }

   private TabsScreenBinding(View root, Object[] bindings) {
       // The pager comes from slot 4 and the tabs from slot 2, in TabPagerBinding's parameter
       // order.
       super(root, (ViewPager2)bindings[4], (TabLayout)bindings[2]);
      // Slot 3 must be a RelativeLayout and slot 1 a LinearLayoutCompat, or construction throws
      // ClassCastException.
      RelativeLayout relativeLayout3 = (RelativeLayout)bindings[3];
      LinearLayoutCompat linearLayout1 = (LinearLayoutCompat)bindings[1];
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
