/*
 * Binds the exit popup. mapBindings collects four views from the inflated popup, and the private
 * constructor casts slot 0 to the root card and slots 1 to 3 to the title, the comic wrapper and
 * the exit button. The constructor and invalidateAll set mDirtyFlags to 1 and request a rebind;
 * executeBindings clears it to 0 and binds nothing, since the layout has no variables.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.ralledor.comiforge.R;

/**
 * Binding of the exit popup (popup_leave_app).
 */
public final class LeaveAppBinding extends ViewDataBinding {
    /** View ids of popup_leave_app and their slots in the bound views array. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.leave_app_title, 1);
        // leave_app_stay lands in slot 2, which the constructor casts to LinearLayoutCompat as
        // comicWrapper. That id must therefore name a LinearLayoutCompat, or construction throws
        // ClassCastException.
        viewsWithIds.put(R.id.leave_app_stay, 2);
        viewsWithIds.put(R.id.leave_app_exit, 3);
    }

    public final CardView rootCard;
    public final AppCompatTextView tvTitle;
    public final LinearLayoutCompat comicWrapper;
    public final AppCompatButton exitButton;
    /**
     * After the initial -1 the class itself only writes 1 or 0, and hasPendingBindings treats any
     * nonzero value as pending.
     */
    public long mDirtyFlags = -1L;

    public LeaveAppBinding(View root) {
        this(root, mapBindings(null, root, 4, null, viewsWithIds));
    }

    private LeaveAppBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.rootCard = (CardView) bindings[0];
        this.tvTitle = (AppCompatTextView) bindings[1];
        this.comicWrapper = (LinearLayoutCompat) bindings[2];
        this.exitButton = (AppCompatButton) bindings[3];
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
