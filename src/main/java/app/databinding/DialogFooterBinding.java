/*
 * Concrete binding for a dialog footer on a ConstraintLayout root. Seven identified views go into
 * an eight-slot array, and four of them feed ButtonRowBinding as container, icon and the two
 * buttons. A dirty flag kept under the object's lock stands for one pending rebind, which has no
 * values to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogFooterBinding extends ButtonRowBinding {
   /**
    * Slots 1 to 7 each appear once; slot 0 holds the ConstraintLayout root read in the
    * constructor.
    */
   public static final SparseIntArray sIdViews = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sIdViews.put(2131361917, 1);
      sIdViews.put(2131361944, 2);
      sIdViews.put(2131362916, 3);
      sIdViews.put(2131362833, 4);
      sIdViews.put(2131362728, 5);
      sIdViews.put(2131361962, 6);
      sIdViews.put(2131361947, 7);
   }

   public DialogFooterBinding(View root) {
       // An array size of 8 is one more than the highest slot, 7.
       this(root, mapBindings(null, root, 8, null, sIdViews));
   }

   private DialogFooterBinding(View root, Object[] bindings) {
       // Slot 7 becomes the positive button and slot 6 the negative one, following
       // ButtonRowBinding's parameter order rather than slot order.
       super(root, (View)bindings[1], (AppCompatImageView)bindings[2], (AppCompatButton)bindings[7], (AppCompatButton)bindings[6]);
      View view1 = (View)bindings[1];
      AppCompatImageView imageView2 = (AppCompatImageView)bindings[2];
      AppCompatButton button7 = (AppCompatButton)bindings[7];
      AppCompatButton button6 = (AppCompatButton)bindings[6];
      TextView textView5 = (TextView)bindings[5];
      TextView textView4 = (TextView)bindings[4];
      LinearLayout linearLayout3 = (LinearLayout)bindings[3];
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      // Set to 1 so the rebind requested next is reported by hasPendingBindings until it runs.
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
    * Restores the constructor's pending value and schedules another pass that only clears it.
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

   /**
    * No observable fields are tracked, so a field change report never marks this binding dirty.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
