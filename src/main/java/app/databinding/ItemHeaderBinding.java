/*
 * Concrete binding for a RelativeLayout item header that maps four identified views straight into
 * HeaderBinding and keeps no locals. A dirty flag kept under the object's lock stands for one
 * pending rebind, which applies nothing and clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ItemHeaderBinding extends HeaderBinding {
   /**
    * Slots 1 to 4 each appear once; slot 0 is the root.
    */
   public static final SparseIntArray sIdViews = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sIdViews.put(2131361944, 1);
      sIdViews.put(2131362746, 2);
      sIdViews.put(2131362833, 3);
      sIdViews.put(2131362728, 4);
   }

   public ItemHeaderBinding(View root) {
       // Array size 5 is one past the highest slot, 4.
       this(root, mapBindings(null, root, 5, null, sIdViews));
   }

   private ItemHeaderBinding(View root, Object[] bindings) {
       // Views are placed by parameter order: slot 1 is the icon, 4 the title, 2 the subtitle and
       // 3 the action, so the title is not the first text slot.
       super(root, (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[3]);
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
