/*
 * Binds a seven-slot layout whose root is a LinearLayoutCompat, passing an image, a RecyclerView,
 * a SwipeRefreshLayout and a text view to RefreshListBinding. Construction and invalidateAll() set
 * bit 0 of mDirtyFlags and call requestRebind(). executeBindings() only clears it, since nothing
 * is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshBinding extends RefreshListBinding {

  // layout view id -> slot in the bindings array
  public static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(2131362049, 1);
    sViewIdMap.put(2131362758, 2);
    sViewIdMap.put(2131361926, 3);
    sViewIdMap.put(2131361980, 4);
    sViewIdMap.put(2131362650, 5);
    sViewIdMap.put(2131362532, 6);
  }

  public RefreshBinding(View root) {
    this(root, mapBindings(null, root, 7, null, sViewIdMap));
  }
  private RefreshBinding(View root, Object[] bindings) {
    // Slots reach the base in its parameter order (3, 6, 5, then 2), so a mismatch between a slot
    // and its type throws ClassCastException here.
    super(root, (AppCompatImageView) bindings[3]
      , (RecyclerView) bindings[6]
      , (SwipeRefreshLayout) bindings[5]
      , (AppCompatTextView) bindings[2]
      );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
      // Overwrites the all-ones initializer value, so hasPendingBindings() stays true until executeBindings() clears the bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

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
   * Assigns bit 0, discarding any other bits, then asks for a rebind.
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
