/*
 * Concrete binding for a ConstraintLayout card whose seven identified views are an image, two text
 * views and four guidelines. None of them is stored, because ScreenBinding receives only the root,
 * so each view is cast to check its type and then dropped. Construction clears the root tag,
 * registers the binding and queues one rebind, which only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class GuidelineCardBinding extends ScreenBinding {
   /**
    * Slots 1 to 7 each appear once; slot 0 holds the root.
    */
   public static final SparseIntArray sIdViews = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sIdViews.put(2131362301, 1);
      sIdViews.put(2131362833, 2);
      sIdViews.put(2131362728, 3);
      sIdViews.put(2131362219, 4);
      sIdViews.put(2131362220, 5);
      sIdViews.put(2131362222, 6);
      sIdViews.put(2131362221, 7);
   }

   public GuidelineCardBinding(View root) {
       // Array size 8 is one past the highest slot, 7.
       this(root, mapBindings(null, root, 8, null, sIdViews));
   }

   private GuidelineCardBinding(View root, Object[] bindings) {
       // ScreenBinding takes field count, root and component in that order and reorders them for
       // ViewDataBinding, so this means zero observable fields and no component.
       super(0, root, (Object)null);
      // The guidelines are read as slots 4, 5, 7 and 6; each cast is independent, so the order has
      // no effect.
      Guideline guideline4 = (Guideline)bindings[4];
      Guideline guideline5 = (Guideline)bindings[5];
      Guideline guideline7 = (Guideline)bindings[7];
      Guideline guideline6 = (Guideline)bindings[6];
      ImageView imageView1 = (ImageView)bindings[1];
      TextView textView3 = (TextView)bindings[3];
      TextView textView2 = (TextView)bindings[2];
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      // Set to 1 under the lock so hasPendingBindings reports true until the first pass clears it.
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
