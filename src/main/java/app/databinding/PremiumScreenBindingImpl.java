/*
 * Binds the premium screen layout, which has no variables, on top of SubsBinding: mapBindings
 * fills thirteen slots, eight views go to the superclass constructor, and five more are cast only
 * to check their types. As in the other bindings here, mDirtyFlags marks a rebind as pending from
 * construction until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.comiforge.ui.widget.WidgetLoading;
import com.ralledor.comiforge.ui.widget.WidgetPremiumForVer1;
import com.ralledor.comiforge.ui.widget.WidgetPremiumVer3;

public final class PremiumScreenBindingImpl extends SubsBinding {
    /**
     * Non-zero means pending; the constructor and invalidateAll set it to 1, and executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // mapBindings matches these keys against view ids, and the values are slots 1 to 12 of the
        // bindings array.
        VIEW_ID_MAP.put(2131362884, 1);
        VIEW_ID_MAP.put(2131362295, 2);
        VIEW_ID_MAP.put(2131362281, 3);
        VIEW_ID_MAP.put(2131362644, 4);
        VIEW_ID_MAP.put(2131362353, 5);
        VIEW_ID_MAP.put(2131362527, 6);
        VIEW_ID_MAP.put(2131362327, 7);
        VIEW_ID_MAP.put(2131361928, 8);
        VIEW_ID_MAP.put(2131361927, 9);
        VIEW_ID_MAP.put(2131362829, 10);
        VIEW_ID_MAP.put(2131362718, 11);
        VIEW_ID_MAP.put(2131362785, 12);
    }

    public PremiumScreenBindingImpl(View view) {
        // Thirteen slots: 0 is the root RelativeLayout and 1 to 12 are mapped.
        this(view, mapBindings(null, view, 13, null, VIEW_ID_MAP));
    }

    private PremiumScreenBindingImpl(View view, Object[] bindings) {
        // Arguments are positional for SubsBinding: buttons from slot 9 then 8, WidgetLoading from
        // 5, the RecyclerView from 6, WidgetPremiumVer3 from 4, texts from 12 then 10, and the
        // root from 0. A wrong slot fails with ClassCastException only when the types differ, so
        // the two buttons or the two texts can be swapped without any error.
        super(view, (AppCompatButton) bindings[9], (AppCompatButton) bindings[8], (WidgetLoading) bindings[5], (RecyclerView) bindings[6], (WidgetPremiumVer3) bindings[4], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[10], (RelativeLayout) bindings[0]);
        // Only check the view types; these views are not kept.
        WidgetPremiumForVer1 premiumWidget = (WidgetPremiumForVer1) bindings[3];
        AppCompatImageView imageView = (AppCompatImageView) bindings[2];
        LinearLayoutCompat linearLayout = (LinearLayoutCompat) bindings[7];
        AppCompatTextView textView = (AppCompatTextView) bindings[11];
        RelativeLayout toolbarLayout = (RelativeLayout) bindings[1];
        // Clears the layout tag on rootLayout before setRootTag stores this binding on the view.
        rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Queues the first executeBindings.
        requestRebind();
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
            // There are no variables, so only the flag is cleared.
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
