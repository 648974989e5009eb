/*
 * Concrete binding for a CardView info card. The public constructor maps seven identified views
 * into an eight-slot array and passes slot 6 as the title and slot 7 as the subtitle to
 * TitleTextBinding, while the other views are only cast. The root card's tag is cleared, the
 * binding is registered on root and one rebind is queued; with no variables, that pass only zeroes
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

public final class InfoCardBinding extends TitleTextBinding {
   /**
    * Slots 1 to 7 each appear once; slot 0 is the root CardView.
    */
   public static final SparseIntArray sIdViews = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sIdViews.put(2131362919, 1);
      sIdViews.put(2131362296, 2);
      sIdViews.put(2131362858, 3);
      sIdViews.put(2131362837, 4);
      sIdViews.put(2131362728, 5);
      sIdViews.put(2131361969, 6);
      sIdViews.put(2131362764, 7);
   }

   public InfoCardBinding(View root) {
       // Array size 8 is one past the highest slot, 7.
       this(root, mapBindings(null, root, 8, null, sIdViews));
   }

   private InfoCardBinding(View root, Object[] bindings) {
       // The title must be an AppCompatTextView, while the subtitle may be any TextView, matching
       // TitleTextBinding's parameter types.
       super(root, (AppCompatTextView)bindings[6], (TextView)bindings[7]);
      AppCompatTextView textView6 = (AppCompatTextView)bindings[6];
      ImageView imageView2 = (ImageView)bindings[2];
      TextView textView5 = (TextView)bindings[5];
      TextView textView7 = (TextView)bindings[7];
      TextView textView4 = (TextView)bindings[4];
      RelativeLayout relativeLayout3 = (RelativeLayout)bindings[3];
      LinearLayout linearLayout1 = (LinearLayout)bindings[1];
      this.mDirtyFlags = -1L;
      ((CardView)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      // Set to 1 so the pending rebind is visible through hasPendingBindings until it runs.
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

   /**
    * No observable fields are tracked, so a field change report never marks this binding dirty.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
