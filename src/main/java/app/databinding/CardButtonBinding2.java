package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardButtonBinding2 extends ButtonCardBaseBinding {
   public static final SparseIntArray sIdViews = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sIdViews.put(2131362835, 1);
      sIdViews.put(2131362943, 2);
      sIdViews.put(2131362728, 3);
      sIdViews.put(2131361950, 4);
   }

   /**
    * Slot 0 is the card itself. It becomes the superclass cardView, whose tag is then cleared,
    * while slots 1 and 3 stay local.
    */
   public CardButtonBinding2(View root) {
      Object[] bindings = D(root, 5, sIdViews);
      Button button4 = (Button)bindings[4];
      TextView textView3 = (TextView)bindings[3];
      TextView textView1 = (TextView)bindings[1];
      // The superclass order is button, card, view, filled here by slots 4, 0 and 2.
      super(root, button4, (CardView)bindings[0], (View)bindings[2]);
      this.mDirtyFlags = -1L;
      this.cardView.setTag((Object)null);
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
