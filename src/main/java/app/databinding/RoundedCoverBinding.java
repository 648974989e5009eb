/*
 * Binds a 15-slot layout with a ConstraintLayout root, handing an image, a text view and four
 * RoundedImageView views to RoundedImageBaseBinding. The dirty flag follows the same cycle as the
 * other bindings here. Bit 0 is set at construction and by invalidateAll(), each time with a
 * rebind request. It is cleared by executeBindings(), which binds no data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedCoverBinding extends RoundedImageBaseBinding {

  // layout view id -> slot in the bindings array
  public static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(2131361944, 1);
    sViewIdMap.put(2131362833, 2);
    sViewIdMap.put(2131362747, 3);
    sViewIdMap.put(2131362553, 4);
    sViewIdMap.put(2131362005, 5);
    sViewIdMap.put(2131362195, 6);
    sViewIdMap.put(2131362267, 7);
    sViewIdMap.put(2131362268, 8);
    sViewIdMap.put(2131362006, 9);
    sViewIdMap.put(2131362196, 10);
    sViewIdMap.put(2131362269, 11);
    sViewIdMap.put(2131362270, 12);
    sViewIdMap.put(2131361860, 13);
    sViewIdMap.put(2131361964, 14);
  }

  public RoundedCoverBinding(View root) {
    this(root, mapBindings(null, root, 15, null, sViewIdMap));
  }
  private RoundedCoverBinding(View root, Object[] bindings) {
    // The four RoundedImageView casts read slots 7, 8, 11 and 12; the text view comes from slot
    // 14, the last mapped slot.
    super(root, (AppCompatImageView) bindings[1]
      , (AppCompatTextView) bindings[14]
      , (RoundedImageView) bindings[7]
      , (RoundedImageView) bindings[8]
      , (RoundedImageView) bindings[11]
      , (RoundedImageView) bindings[12]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves only bit 0 pending before requestRebind(). The all-ones initializer value never survives
    // construction.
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

  /**
   * Clearing under the lock pairs with the locked read in hasPendingBindings().
   */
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
