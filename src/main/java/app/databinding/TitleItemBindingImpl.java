/*
 * Binds the title item, which has no variables, and takes its four views ready-made from the
 * caller rather than finding them through mapBindings. mDirtyFlags alone tracks pending work:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ralledor.comiforge.ui.widget.WidgetPremiumTitle;

public final class TitleItemBindingImpl extends TitleItemBindingBase {
    /**
     * Has no initializer, so it starts at 0 and hasPendingBindings answers false until
     * invalidateAll stores 1.
     */
    public long mDirtyFlags;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(2131361982, 1);
        VIEW_ID_MAP.put(2131362309, 2);
        VIEW_ID_MAP.put(2131362351, 3);
        VIEW_ID_MAP.put(2131362249, 4);
        VIEW_ID_MAP.put(2131361968, 5);
    }

    /**
     * Unlike the other Impl classes, construction does not tag the root or request a first rebind;
     * a caller that needs one calls invalidateAll.
     */
    public TitleItemBindingImpl(View view, WidgetPremiumTitle widgetPremiumTitle, RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, LinearLayoutCompat linearLayoutCompat) {
        super(view, widgetPremiumTitle, relativeLayout, appCompatImageView, linearLayoutCompat);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables, so executing only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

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
