/*
 * Binds a 29-slot layout. The public constructor lets mapBindings find the views by id, casts each
 * one and hands seventeen of them to LoadingDetailBase. Construction sets bit 0 of mDirtyFlags and
 * calls requestRebind(). executeBindings() only clears the flags, because the layout has no
 * variables or observed fields. So hasPendingBindings() is true from a rebind request until the
 * next executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralledor.comiforge.ui.widget.WidgetLoading;

public final class LoadingDetailBinding extends LoadingDetailBase {

  // layout view id -> slot in the bindings array
  public static final SparseIntArray sViewIdMap;

  static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(2131361924, 1);
    sViewIdMap.put(2131362353, 2);
    sViewIdMap.put(2131362928, 3);
    sViewIdMap.put(2131362195, 4);
    sViewIdMap.put(2131362196, 5);
    sViewIdMap.put(2131361902, 6);
    sViewIdMap.put(2131361904, 7);
    sViewIdMap.put(2131361903, 8);
    sViewIdMap.put(2131362199, 9);
    sViewIdMap.put(2131362714, 10);
    sViewIdMap.put(2131362796, 11);
    sViewIdMap.put(2131362797, 12);
    sViewIdMap.put(2131362504, 13);
    sViewIdMap.put(2131362506, 14);
    sViewIdMap.put(2131362505, 15);
    sViewIdMap.put(2131362205, 16);
    sViewIdMap.put(2131362802, 17);
    sViewIdMap.put(2131362457, 18);
    sViewIdMap.put(2131362459, 19);
    sViewIdMap.put(2131362458, 20);
    sViewIdMap.put(2131362204, 21);
    sViewIdMap.put(2131362715, 22);
    sViewIdMap.put(2131362799, 23);
    sViewIdMap.put(2131362798, 24);
    sViewIdMap.put(2131361935, 25);
    sViewIdMap.put(2131362829, 26);
    sViewIdMap.put(2131362718, 27);
    sViewIdMap.put(2131362785, 28);
  }

  public LoadingDetailBinding(View root) {
    // 29 slots: the 28 mapped ids in slots 1 to 28, plus slot 0, which is read as the CardView.
    this(root, mapBindings(null, root, 29, null, sViewIdMap));
  }
  private LoadingDetailBinding(View root, Object[] bindings) {
    // The arguments track the shifted slots. Slot 28 here holds the id DetailBinding reads from
    // slot 29, and slot 26 holds the one it reads from slot 27, so both lists take the same views.
    super(root, (RelativeLayout) bindings[6]
      , (AppCompatImageView) bindings[1]
      , (AppCompatTextView) bindings[25]
      , (WidgetLoading) bindings[2]
      , (RelativeLayout) bindings[18]
      , (RelativeLayout) bindings[13]
      , (AppCompatTextView) bindings[10]
      , (AppCompatTextView) bindings[22]
      , (AppCompatTextView) bindings[28]
      , (AppCompatTextView) bindings[11]
      , (AppCompatTextView) bindings[12]
      , (AppCompatTextView) bindings[24]
      , (AppCompatTextView) bindings[23]
      , (AppCompatTextView) bindings[17]
      , (AppCompatTextView) bindings[26]
      , (CardView) bindings[0]
      , (ConstraintLayout) bindings[3]
      );
    rootCard.setTag(null);
    setRootTag(root);
    // The all-ones field initializer runs just after super() returns. This write replaces it, so
    // requestRebind() starts with only bit 0 set.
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
   * Only the flag clear is needed, because no variables or observed fields feed any view.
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
