/*
 * Binds the no-connection popup. The public constructor has mapBindings collect four views, with
 * slot 0 the root card, and the private one casts them into the icon, message and retry button
 * fields. The constructor and invalidateAll mark the binding dirty with 1 and request a rebind;
 * executeBindings then resets mDirtyFlags to 0, and hasPendingBindings reports any nonzero value.
 * Nothing else is bound, because setVariable accepts no variable.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.ralledor.comiforge.R;

/**
 * Binding of the no-connection popup (popup_connect_network).
 */
public final class ConnectNetworkBinding extends ViewDataBinding {
    /** View ids of popup_connect_network and their slots in the bound views array. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The slot numbers must match the private constructor's casts: an image view at 1, a text
        // view at 2 and a button at 3. Otherwise construction throws ClassCastException.
        viewsWithIds.put(R.id.network_icon, 1);
        viewsWithIds.put(R.id.network_message, 2);
        viewsWithIds.put(R.id.network_retry, 3);
    }

    public final CardView rootCard;
    public final AppCompatImageView iconWifi;
    public final AppCompatTextView tvMessage;
    public final AppCompatButton btnRetry;
    /**
     * Holds -1 until the constructor body runs; after that the class itself only writes 1 or 0.
     */
    public long mDirtyFlags = -1L;

    public ConnectNetworkBinding(View root) {
        this(root, mapBindings(null, root, 4, null, viewsWithIds));
    }

    private ConnectNetworkBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.rootCard = (CardView) bindings[0];
        this.iconWifi = (AppCompatImageView) bindings[1];
        this.tvMessage = (AppCompatTextView) bindings[2];
        this.btnRetry = (AppCompatButton) bindings[3];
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
