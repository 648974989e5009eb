/*
 * Concrete binding for a large detail form built on a RelativeLayout root. The public constructor
 * collects 38 identified views and the root into a 39-slot array and hands part of them to
 * BaseBinding. It then clears the root's tag, registers the binding on root and queues a first
 * rebind. Dirty-flag state is read and written only under the object's lock, and since there is
 * nothing to set, a rebind only returns the flags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

public final class DetailFormBinding extends BaseBinding {
   /**
    * Every slot from 1 to 38 appears exactly once as a value, so each identified view lands in its
    * own entry and slot 0 stays free for the root.
    */
   public static final SparseIntArray sIdViews = new SparseIntArray();
   public long mDirtyFlags;

   static {
      sIdViews.put(2131361917, 1);
      sIdViews.put(2131361944, 2);
      sIdViews.put(2131362750, 3);
      sIdViews.put(2131362653, 4);
      sIdViews.put(2131362658, 5);
      sIdViews.put(2131362823, 6);
      sIdViews.put(2131362659, 7);
      sIdViews.put(2131362828, 8);
      sIdViews.put(2131362043, 9);
      sIdViews.put(2131362029, 10);
      sIdViews.put(2131362330, 11);
      sIdViews.put(2131362935, 12);
      sIdViews.put(2131362225, 13);
      sIdViews.put(2131362807, 14);
      sIdViews.put(2131361930, 15);
      sIdViews.put(2131362519, 16);
      sIdViews.put(2131362953, 17);
      sIdViews.put(2131362739, 18);
      sIdViews.put(2131362779, 19);
      sIdViews.put(2131361937, 20);
      sIdViews.put(2131362510, 21);
      sIdViews.put(2131362236, 22);
      sIdViews.put(2131362929, 23);
      sIdViews.put(2131362819, 24);
      sIdViews.put(2131362941, 25);
      sIdViews.put(2131362854, 26);
      sIdViews.put(2131362331, 27);
      sIdViews.put(2131362936, 28);
      sIdViews.put(2131362226, 29);
      sIdViews.put(2131362808, 30);
      sIdViews.put(2131361931, 31);
      sIdViews.put(2131362520, 32);
      sIdViews.put(2131362954, 33);
      sIdViews.put(2131362740, 34);
      sIdViews.put(2131362780, 35);
      sIdViews.put(2131361943, 36);
      sIdViews.put(2131362511, 37);
      sIdViews.put(2131362942, 38);
   }

   public DetailFormBinding(View root) {
       // mapBindings fills the array from the inflated tree; the count passed here is one past the
       // largest slot value in sIdViews.
       this(root, mapBindings(null, root, 39, null, sIdViews));
   }

   /**
    * Runs once per inflation; the superclass receives its views first, so a bad cast in the super
    * call stops construction before the tag or the dirty flags are touched.
    */
   private DetailFormBinding(View root, Object[] bindings) {
      // The size 39 must stay above the highest slot, 38, or reading bindings[38] throws
      // ArrayIndexOutOfBoundsException.
      // Each cast must match the view type at that slot in the layout, or construction fails with
      // ClassCastException.
      // Only twelve views plus the root reach the superclass; the other locals stay inside this
      // constructor.
       super(root, (View)bindings[1], (AppCompatImageButton)bindings[15], (RelativeLayout)bindings[20], (AppCompatImageView)bindings[2], (FrameLayout)bindings[9], (AppCompatImageView)bindings[22], (TextView)bindings[18], (AppCompatTextView)bindings[24], (LinearLayoutCompat)bindings[23], (View)bindings[25], (View)bindings[38], (AppCompatEditText)bindings[17]);
      // Casts here cover every slot from 1 to 38, including ones the superclass never receives,
      // such as 31 and 33, so a type change at any slot is caught at construction.
      View view1 = (View)bindings[1];
      AppCompatImageButton imageButton15 = (AppCompatImageButton)bindings[15];
      AppCompatImageButton imageButton31 = (AppCompatImageButton)bindings[31];
      RelativeLayout relativeLayout20 = (RelativeLayout)bindings[20];
      RelativeLayout relativeLayout36 = (RelativeLayout)bindings[36];
      AppCompatImageView imageView2 = (AppCompatImageView)bindings[2];
      LinearLayout linearLayout10 = (LinearLayout)bindings[10];
      FrameLayout frameLayout9 = (FrameLayout)bindings[9];
      RelativeLayout relativeLayout13 = (RelativeLayout)bindings[13];
      RelativeLayout relativeLayout29 = (RelativeLayout)bindings[29];
      AppCompatImageView imageView22 = (AppCompatImageView)bindings[22];
      CardView cardView11 = (CardView)bindings[11];
      CardView cardView27 = (CardView)bindings[27];
      LinearLayout linearLayout21 = (LinearLayout)bindings[21];
      LinearLayout linearLayout37 = (LinearLayout)bindings[37];
      NestedScrollView scrollView16 = (NestedScrollView)bindings[16];
      NestedScrollView scrollView32 = (NestedScrollView)bindings[32];
      LinearLayout linearLayout4 = (LinearLayout)bindings[4];
      RelativeLayout relativeLayout5 = (RelativeLayout)bindings[5];
      RelativeLayout relativeLayout7 = (RelativeLayout)bindings[7];
      TextView textView18 = (TextView)bindings[18];
      TextView textView34 = (TextView)bindings[34];
      AppCompatTextView textView3 = (AppCompatTextView)bindings[3];
      AppCompatTextView textView19 = (AppCompatTextView)bindings[19];
      AppCompatTextView textView35 = (AppCompatTextView)bindings[35];
      AppCompatTextView textView14 = (AppCompatTextView)bindings[14];
      AppCompatTextView textView30 = (AppCompatTextView)bindings[30];
      AppCompatTextView textView24 = (AppCompatTextView)bindings[24];
      TextView textView6 = (TextView)bindings[6];
      TextView textView8 = (TextView)bindings[8];
      LinearLayout linearLayout26 = (LinearLayout)bindings[26];
      LinearLayoutCompat linearLayout23 = (LinearLayoutCompat)bindings[23];
      RelativeLayout relativeLayout12 = (RelativeLayout)bindings[12];
      RelativeLayout relativeLayout28 = (RelativeLayout)bindings[28];
      View view25 = (View)bindings[25];
      View view38 = (View)bindings[38];
      AppCompatEditText editText17 = (AppCompatEditText)bindings[17];
      AppCompatEditText editText33 = (AppCompatEditText)bindings[33];
      // Every bit is set while the constructor runs; the locked block below narrows the value to
      // 1.
      this.mDirtyFlags = -1L;
      ((RelativeLayout)bindings[0]).setTag((Object)null);
      // setRootTag attaches this binding to root, so ViewDataBinding can find the binding again
      // from that view.
      this.setRootTag(root);
      // Written under the lock so a concurrent hasPendingBindings sees either the old or the new
      // value; requestRebind then schedules a later pass.
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   // pending while any dirty flag is set
   @Override
   public final boolean hasPendingBindings() {
      // Reading under the same lock that executeBindings and invalidateAll use keeps the answer
      // consistent with the last write.
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   // nothing to bind; only clears the dirty flags
   @Override
   public final void executeBindings() {
      // After this write hasPendingBindings returns false until invalidateAll sets the flag again.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   /**
    * Sets the same value the constructor uses, then requests a rebind; two calls before a pass
    * still leave a single pending state of 1.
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
