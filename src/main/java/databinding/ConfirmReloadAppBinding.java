/*
 * Binds the reload-app popup. The public constructor maps the popup's views into a four-slot
 * array, and the private one casts them into the card, title, message and reload button fields.
 * mDirtyFlags tracks a pending rebind: the constructor and invalidateAll set it to 1 and request a
 * rebind, and executeBindings clears it to 0 without binding anything, since the layout has no
 * variables.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.ralledor.comiforge.R;

/**
 * Binding of the popup that asks to reload the app (popup_confirm_reload_app).
 */
public final class ConfirmReloadAppBinding extends ViewDataBinding {
    /** View ids of popup_confirm_reload_app and their slots in the bound views array. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // These slots follow the private constructor's casts, with 1 for the title, 2 for the
        // message and 3 for the button, and slot 0 for the root card. A mismatch here would fail
        // with ClassCastException.
        viewsWithIds.put(R.id.reload_title, 1);
        viewsWithIds.put(R.id.reload_message, 2);
        viewsWithIds.put(R.id.reload_button, 3);
    }

    public final CardView rootCard;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvMessage;
    public final AppCompatButton btnReload;
    public long mDirtyFlags = -1L;

    public ConfirmReloadAppBinding(View root) {
        this(root, mapBindings(null, root, 4, null, viewsWithIds));
    }

    private ConfirmReloadAppBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.rootCard = (CardView) bindings[0];
        this.tvTitle = (AppCompatTextView) bindings[1];
        this.tvMessage = (AppCompatTextView) bindings[2];
        this.btnReload = (AppCompatButton) bindings[3];
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
