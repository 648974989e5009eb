/*
 * Concrete binding for a settings-style list whose only bound behavior is click handling. The
 * constructor maps 34 views and the root into a 35-slot array, passes nineteen of them, including
 * the root, to SettingsBaseBinding, and builds four SettingsClickListener instances numbered 1 to
 * 4. It then sets dirty bit 4 and requests a rebind. executeBindings copies and clears the flags
 * under the object's lock and, when bit 4 was set, attaches the listeners to four rows;
 * invalidateAll restores bit 4 so the next pass attaches them again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings.SettingsClickListener;

public final class ListItemActionsBinding extends SettingsBaseBinding {
   /**
    * Keys cover slots 5 to 34 only; mapBindings fills slots 1 to 4 from views tagged for binding
    * rather than from ids.
    */
   public static final SparseIntArray sIdViews = new SparseIntArray();
   /**
    * Holds bit 4 while listener attachment is pending; executeBindings tests no other bit.
    */
   public long mDirtyFlags;
   /**
    * Each listener is built once in the constructor. Every pass of executeBindings that sees bit 4 reattaches
    * the same instances.
    */
   public final SettingsClickListener mCallback4;
   public final SettingsClickListener mCallback2;
   public final SettingsClickListener mCallback3;
   public final SettingsClickListener mCallback1;

   static {
      sIdViews.put(2131362864, 5);
      sIdViews.put(2131362240, 6);
      sIdViews.put(2131362061, 7);
      sIdViews.put(2131361892, 8);
      sIdViews.put(2131362852, 9);
      sIdViews.put(2131361981, 10);
      sIdViews.put(2131361955, 11);
      sIdViews.put(2131362767, 12);
      sIdViews.put(2131361959, 13);
      sIdViews.put(2131361895, 14);
      sIdViews.put(2131362924, 15);
      sIdViews.put(2131362934, 16);
      sIdViews.put(2131362830, 17);
      sIdViews.put(2131362831, 18);
      sIdViews.put(2131362763, 19);
      sIdViews.put(2131362762, 20);
      sIdViews.put(2131362911, 21);
      sIdViews.put(2131362781, 22);
      sIdViews.put(2131362649, 23);
      sIdViews.put(2131362918, 24);
      sIdViews.put(2131362805, 25);
      sIdViews.put(2131362890, 26);
      sIdViews.put(2131362760, 27);
      sIdViews.put(2131362284, 28);
      sIdViews.put(2131362925, 29);
      sIdViews.put(2131362861, 30);
      sIdViews.put(2131362716, 31);
      sIdViews.put(2131362810, 32);
      sIdViews.put(2131362785, 33);
      sIdViews.put(2131362751, 34);
   }

   public ListItemActionsBinding(View root) {
       // 35 is one past the highest slot, 34.
       this(root, mapBindings(null, root, 35, null, sIdViews));
   }

   /**
    * Every cast must match the layout's view type at its slot, or construction stops with
    * ClassCastException before any listener exists.
    */
   private ListItemActionsBinding(View root, Object[] bindings) {
       super(root, (AppCompatImageView)bindings[8], (AppCompatImageView)bindings[14], (RelativeLayout)bindings[13], (CardView)bindings[10], (LinearLayout)bindings[0], (CardView)bindings[7], (AppCompatImageView)bindings[6], (SwitchCompat)bindings[23], (TextView)bindings[20], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[9], (ConstraintLayout)bindings[5], (LinearLayout)bindings[4], (LinearLayout)bindings[1], (LinearLayout)bindings[3], (LinearLayout)bindings[24], (LinearLayout)bindings[2], (CardView)bindings[15], (CardView)bindings[29]);
      // The locals cover every slot from 0 to 34; slot 11 is not among the superclass arguments
      // and is stored further down.
      AppCompatImageView imageView8 = (AppCompatImageView)bindings[8];
      AppCompatImageView imageView14 = (AppCompatImageView)bindings[14];
      CardView cardView11 = (CardView)bindings[11];
      RelativeLayout relativeLayout13 = (RelativeLayout)bindings[13];
      CardView cardView10 = (CardView)bindings[10];
      LinearLayout linearLayout0 = (LinearLayout)bindings[0];
      CardView cardView7 = (CardView)bindings[7];
      AppCompatImageView imageView6 = (AppCompatImageView)bindings[6];
      ImageView imageView28 = (ImageView)bindings[28];
      SwitchCompat switch23 = (SwitchCompat)bindings[23];
      TextView textView31 = (TextView)bindings[31];
      TextView textView34 = (TextView)bindings[34];
      TextView textView27 = (TextView)bindings[27];
      TextView textView20 = (TextView)bindings[20];
      TextView textView19 = (TextView)bindings[19];
      AppCompatTextView textView12 = (AppCompatTextView)bindings[12];
      TextView textView22 = (TextView)bindings[22];
      TextView textView33 = (TextView)bindings[33];
      TextView textView25 = (TextView)bindings[25];
      TextView textView32 = (TextView)bindings[32];
      TextView textView17 = (TextView)bindings[17];
      TextView textView18 = (TextView)bindings[18];
      AppCompatTextView textView9 = (AppCompatTextView)bindings[9];
      LinearLayout linearLayout30 = (LinearLayout)bindings[30];
      ConstraintLayout constraintLayout5 = (ConstraintLayout)bindings[5];
      LinearLayout linearLayout4 = (LinearLayout)bindings[4];
      LinearLayout linearLayout26 = (LinearLayout)bindings[26];
      LinearLayout linearLayout1 = (LinearLayout)bindings[1];
      LinearLayout linearLayout21 = (LinearLayout)bindings[21];
      LinearLayout linearLayout3 = (LinearLayout)bindings[3];
      LinearLayout linearLayout24 = (LinearLayout)bindings[24];
      LinearLayout linearLayout2 = (LinearLayout)bindings[2];
      CardView cardView15 = (CardView)bindings[15];
      CardView cardView29 = (CardView)bindings[29];
      LinearLayout linearLayout16 = (LinearLayout)bindings[16];
      // All bits are set during construction; the locked block below narrows them to 4.
      this.mDirtyFlags = -1L;
      // Tags are cleared on five superclass rows, and executeBindings gives four of them listeners.
      this.rowContainer.setTag((Object)null);
      this.buttonRow.setTag((Object)null);
      this.optionOne.setTag((Object)null);
      this.optionTwo.setTag((Object)null);
      this.optionFour.setTag((Object)null);
      // Registers this binding on root after the row tags are cleared.
      this.setRootTag(root);
      // Slot 11 is stored directly into the inherited bannerSettingPremium field, since it is not
      // passed to the superclass constructor.
      this.bannerSettingPremium = cardView11;
      // The listeners are created after setRootTag(root) and before the dirty bit is set, so they exist by
      // the time the flag is pending.
      this.mCallback4 = new SettingsClickListener(this, 4);
      // Each listener receives this binding and its own number, so all four share one binding and
      // differ only by that number.
      this.mCallback2 = new SettingsClickListener(this, 2);
      this.mCallback3 = new SettingsClickListener(this, 3);
      this.mCallback1 = new SettingsClickListener(this, 1);
      synchronized(this) {
         // Bit 4 is the one executeBindings tests; any other value here leaves the rows without listeners.
         this.mDirtyFlags = 4L;
      }
      // Queues the pass that will find bit 4 and attach the listeners.
      this.requestRebind();
   }

   // pending while any dirty flag is set
   @Override
   public final boolean hasPendingBindings() {
      // True right after construction or invalidateAll, since both leave 4 in the flags.
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   /**
    * Takes a snapshot of the flags and zeroes them under the lock, then works on the snapshot
    * outside it, so an invalidateAll that races with this pass leaves bit 4 set for the next pass
    * instead of losing it.
    */
   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // the click listeners are attached while the flag set in the constructor is pending
      if ((flags & 4L) != 0L) {
         // Worked case: after construction flags is 4, and 4 & 4 is nonzero, so all four rows get
         // listeners; a pass with flags 0 skips this block and leaves the existing listeners in
         // place.
         this.buttonRow.setOnClickListener(this.mCallback4);
         this.optionOne.setOnClickListener(this.mCallback1);
         this.optionTwo.setOnClickListener(this.mCallback3);
         this.optionFour.setOnClickListener(this.mCallback2);
      }
   }

   /**
    * Writes 4 rather than 1 because only bit 4 triggers listener attachment in executeBindings.
    */
   @Override
   public void invalidateAll() {
      synchronized (this) {
          mDirtyFlags = 4L;
      }
      requestRebind();
   }

   /** The layout declares no variables. */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns false for every id, so callers see that no variable was accepted.
      return false;
   }

   /**
    * No observable fields are tracked, so field callbacks never schedule a rebind.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
