/*
 * Binds a nine-slot layout with a ConstraintLayout root through ItemBindingBase and keeps no view
 * fields here. Construction and invalidateAll() set bit 0 of mDirtyFlags and request a rebind.
 * executeBindings() just clears the flag, because the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HomeItemBinding extends ItemBindingBase {

  // layout view id -> slot in the bindings array
  public static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(2131362922, 1);
    sViewIdMap.put(2131362893, 2);
    sViewIdMap.put(2131362894, 3);
    sViewIdMap.put(2131362904, 4);
    sViewIdMap.put(2131362891, 5);
    sViewIdMap.put(2131362895, 6);
    sViewIdMap.put(2131362897, 7);
    sViewIdMap.put(2131362222, 8);
  }

  public HomeItemBinding(View root) {
    this(root, mapBindings(null, root, 9, null, sViewIdMap));
  }
  private HomeItemBinding(View root, Object[] bindings) {
    super(0, root, null
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set all bits, so only bit 0 is pending when
    // requestRebind() runs.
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
