/*
 * Binds a seven-slot layout with a CoordinatorLayout root through ItemBindingBase and keeps no
 * view fields. Bit 0 of mDirtyFlags is raised at construction and by invalidateAll(), each
 * followed by requestRebind(). executeBindings() just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class SimpleTextBinding extends ItemBindingBase {

  // layout view id -> slot in the bindings array
  public static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(2131362899, 1);
    sViewIdMap.put(2131362817, 2);
    sViewIdMap.put(2131362794, 3);
    sViewIdMap.put(2131362800, 4);
    sViewIdMap.put(2131362723, 5);
    sViewIdMap.put(2131362284, 6);
  }

  public SimpleTextBinding(View root) {
    this(root, mapBindings(null, root, 7, null, sViewIdMap));
  }
  private SimpleTextBinding(View root, Object[] bindings) {
    super(0, root, null
      );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the all-ones value that the field initializer set once super() returned.
    synchronized(this) {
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
   * Sets the flags back to bit 0 alone and requests a rebind.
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
