/*
 * Binds a 23-slot layout with a ConstraintLayout root. Fourteen of the mapped views, among them a
 * ViewPager2, cards, images and texts, go to ContestBinding2 in the order its constructor takes
 * them. Dirty tracking uses one bit: construction and invalidateAll() set it and call
 * requestRebind(). executeBindings() clears it without touching any view, since the layout
 * declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class HomePagerBinding extends ContestBinding2 {

  // layout view id -> slot in the bindings array
  public static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(2131362049, 1);
    sViewIdMap.put(2131361926, 2);
    sViewIdMap.put(2131361980, 3);
    sViewIdMap.put(2131361883, 4);
    sViewIdMap.put(2131362050, 5);
    sViewIdMap.put(2131362047, 6);
    sViewIdMap.put(2131362282, 7);
    sViewIdMap.put(2131362737, 8);
    sViewIdMap.put(2131362736, 9);
    sViewIdMap.put(2131362910, 10);
    sViewIdMap.put(2131362883, 11);
    sViewIdMap.put(2131362657, 12);
    sViewIdMap.put(2131361912, 13);
    sViewIdMap.put(2131362827, 14);
    sViewIdMap.put(2131362655, 15);
    sViewIdMap.put(2131361910, 16);
    sViewIdMap.put(2131362825, 17);
    sViewIdMap.put(2131362052, 18);
    sViewIdMap.put(2131362048, 19);
    sViewIdMap.put(2131362291, 20);
    sViewIdMap.put(2131362838, 21);
    sViewIdMap.put(2131361937, 22);
  }

  public HomePagerBinding(View root) {
    this(root, mapBindings(null, root, 23, null, sViewIdMap));
  }
  private HomePagerBinding(View root, Object[] bindings) {
    // Slot 10 is passed as a plain View, so any widget type there passes the cast; the other
    // thirteen casts must match the inflated widget or construction throws ClassCastException.
    super(root, (LinearLayout) bindings[16]
      , (LinearLayout) bindings[13]
      , (AppCompatImageView) bindings[2]
      , (CardView) bindings[22]
      , (ViewPager2) bindings[18]
      , (AppCompatImageView) bindings[7]
      , (CardView) bindings[15]
      , (CardView) bindings[12]
      , (AppCompatTextView) bindings[9]
      , (AppCompatTextView) bindings[8]
      , (TextView) bindings[17]
      , (TextView) bindings[14]
      , (AppCompatTextView) bindings[21]
      , (View) bindings[10]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings() through the library, which clears the bit set just above.
    requestRebind();
  }

  /**
   * Returns true while any dirty bit is set. Reading under the lock makes a clear done by executeBindings() on
   * another thread visible.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Assigns bit 0 outright, dropping any other bits, and requests a rebind even when one is
   * already pending.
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
