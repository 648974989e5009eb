/*
 * Binds a six-slot layout with a ConstraintLayout root, casting five id-mapped views and handing
 * them to LottieHeaderBinding's fields. Construction and invalidateAll() raise bit 0 of
 * mDirtyFlags and request a rebind. executeBindings() only clears it, as there are no variables to
 * apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieItemBinding extends LottieHeaderBinding {

  // layout view id -> slot in the bindings array
  public static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(2131361944, 1);
    sViewIdMap.put(2131362727, 2);
    sViewIdMap.put(2131361986, 3);
    sViewIdMap.put(2131362248, 4);
    sViewIdMap.put(2131362773, 5);
  }

  public LottieItemBinding(View root) {
    this(root, mapBindings(null, root, 6, null, sViewIdMap));
  }
  private LottieItemBinding(View root, Object[] bindings) {
    // The argument order follows the base constructor, not slot order: slot 3 becomes container
    // and slot 2 becomes titleView. Swapping entries here would put views in the wrong fields or
    // throw ClassCastException.
    super(root
      , (AppCompatImageView) bindings[1]
      , (LinearLayout) bindings[3]
      , (LottieAnimationView) bindings[4]
      , (AppCompatTextView) bindings[2]
      , (AppCompatTextView) bindings[5]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // executeBindings() clears every bit under this same lock, so hasPendingBindings() turns false only after executeBindings() runs.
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
   * Resets the flags to bit 0 alone and asks for a rebind.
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
