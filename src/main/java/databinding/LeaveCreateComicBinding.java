/*
 * Binds the popup that asks before leaving comic creation. mapBindings collects five views, with
 * slot 0 the root card, and the private constructor casts them into the title, an ad container,
 * and the cancel and confirm buttons. mDirtyFlags tracks a pending rebind: the constructor and
 * invalidateAll set it to 1 and request one, and executeBindings clears it without binding
 * anything, since setVariable takes no variables.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.ralledor.comiforge.R;

/**
 * Binding of the popup that asks before leaving comic creation (popup_leave_create_comic).
 */
public final class LeaveCreateComicBinding extends ViewDataBinding {
    /** View ids of popup_leave_create_comic and their slots in the bound views array. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.leave_create_title, 1);
        // The ad container slot is cast to FrameLayout, so leave_create_ad must name a FrameLayout
        // or a subclass; otherwise construction throws ClassCastException.
        viewsWithIds.put(R.id.leave_create_ad, 2);
        viewsWithIds.put(R.id.leave_create_cancel, 3);
        viewsWithIds.put(R.id.leave_create_confirm, 4);
    }

    public final CardView rootCard;
    public final AppCompatTextView tvTitle;
    public final FrameLayout adContainer;
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public long mDirtyFlags = -1L;

    public LeaveCreateComicBinding(View root) {
        // Five slots cover the root at 0 and the four table ids at 1 to 4.
        this(root, mapBindings(null, root, 5, null, viewsWithIds));
    }

    private LeaveCreateComicBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.rootCard = (CardView) bindings[0];
        this.tvTitle = (AppCompatTextView) bindings[1];
        this.adContainer = (FrameLayout) bindings[2];
        this.cancelButton = (AppCompatButton) bindings[3];
        this.confirmButton = (AppCompatButton) bindings[4];
        ((CardView) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, after the line before clears the root's
        // plain tag.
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
