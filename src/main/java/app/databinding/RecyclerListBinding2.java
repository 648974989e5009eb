/*
 * Concrete binding for a RelativeLayout screen with an image and a RecyclerView. Both views are
 * cast from slots 1 and 2 and then dropped, since ScreenBinding stores only the root. Construction
 * clears the root tag, registers the binding and queues one rebind, which only zeroes the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding2 extends ScreenBinding {
   /**
    * Two entries map to slots 1 and 2; slot 0 is the root.
    */
   public static final SparseIntArray sIdViews = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sIdViews.put(2131361944, 1);
      sIdViews.put(2131362533, 2);
   }

   public RecyclerListBinding2(View root) {
       // Array size 3 is one past the highest slot, 2.
       this(root, mapBindings(null, root, 3, null, sIdViews));
   }

   private RecyclerListBinding2(View root, Object[] bindings) {
       // Zero observable fields and no component, passed through ScreenBinding's reordering.
       super(0, root, (Object)null);
      // The casts check the layout: slot 1 must be an AppCompatImageView and slot 2 a
      // RecyclerView, or construction throws ClassCastException.
      AppCompatImageView imageView1 = (AppCompatImageView)bindings[1];
      RecyclerView recyclerView2 = (RecyclerView)bindings[2];
      this.mDirtyFlags = -1L;
      ((RelativeLayout)bindings[0]).setTag((Object)null);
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
