/*
 * Binds a layout that holds a card and one button. It looks up both views once and exposes them as
 * final fields. A one-bit dirty flag is raised at construction and by invalidateAll(), then
 * cleared by executeBindings(), which touches no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * A card with one button: the binding of popup_suggest_subs, and the base of ButtonCardItemBinding
 * (popup_tutorial).
 */
public class ButtonCardBinding2 extends ViewDataBinding {
  /** View ids of popup_suggest_subs and their slots in the bound views array. */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only slot 1 is filled by id; slot 0 has no entry here and is read below as the card.
    sViewsWithIds.put(2131361964, 1);
  }

  public final CardView card;
  public final Button actionButton;
  /**
   * Starts all-ones, but the private constructor sets it to 1, so only bit 0 is pending when the
   * first rebind is requested.
   */
  public long dirtyFlags = -1L;

  public ButtonCardBinding2(View root, Button actionButton, CardView card) {
    super(null, root, 0);
    this.actionButton = actionButton;
    this.card = card;
  }

  public ButtonCardBinding2(View root) {
    // mapBindings builds the two-slot array before any constructor body runs, so the chained
    // constructor receives views that already exist.
    this(root, mapBindings(null, root, 2, null, sViewsWithIds));
  }

  private ButtonCardBinding2(View root, Object[] bindings) {
    this(root, (Button) bindings[1], (CardView) bindings[0]);
    card.setTag(null);
    setRootTag(root);
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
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
