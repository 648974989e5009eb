/*
 * Concrete binding for a card layout with a button. The public constructor maps the inflated view
 * tree into a five-slot array, hands slots 4, 0 and 2 to ButtonCardBaseBinding and queues one
 * rebind. Dirty-flag reads and writes all happen under the object's lock, and because the layout
 * has no variables, a rebind pass only sets the flags back to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardButtonBinding2 extends ButtonCardBaseBinding {
   /**
    * Maps each view id key to its slot in the bindings array; the keys fill slots 1 to 4, and slot
    * 0 holds the root.
    */
   public static final SparseIntArray sIdViews = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sIdViews.put(2131362835, 1);
      sIdViews.put(2131362943, 2);
      sIdViews.put(2131362728, 3);
      sIdViews.put(2131361950, 4);
   }

   public CardButtonBinding2(View root) {
       // mapBindings walks root and fills an array of five, one more than the highest slot in
       // sIdViews.
       this(root, mapBindings(null, root, 5, null, sIdViews));
   }

   private CardButtonBinding2(View root, Object[] bindings) {
       super(root, (Button)bindings[4], (CardView)bindings[0], (View)bindings[2]);
      Button button4 = (Button)bindings[4];
      TextView textView3 = (TextView)bindings[3];
      TextView textView1 = (TextView)bindings[1];
      this.mDirtyFlags = -1L;
      this.cardView.setTag((Object)null);
      this.setRootTag(root);
      // Set to 1 under the lock so hasPendingBindings reports true until the first executeBindings
      // pass clears it.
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
    * Restores the constructor's pending value and asks for a rebind; since executeBindings has no
    * work, the only visible effect is that hasPendingBindings returns true until the next pass.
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
