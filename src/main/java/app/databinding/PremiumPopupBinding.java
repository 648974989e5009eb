/*
 * Binds a premium popup layout whose root is a CardView. It maps fourteen views by id and passes a
 * button, an image view, the premium and loading widgets, two text views, a plain view, the root
 * card and a frame layout to PremiumPopupBase. One dirty flag is set on construction and by
 * invalidateAll, each followed by a rebind request. executeBindings only clears it, because the
 * layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.ralledor.comiforge.ui.widget.WidgetLoading;
import com.ralledor.comiforge.ui.widget.WidgetPremiumVer3;

import androidx.databinding.ViewDataBinding;

public final class PremiumPopupBinding extends PremiumPopupBase {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds = new SparseIntArray();
    // layout view ids mapped to their index in the bound views array
    static {
        // Layout ids mapped to slots 1 to 13; slot 0 is the root.
        viewIds.put(2131362884, 1);
        viewIds.put(2131362295, 2);
        viewIds.put(2131362865, 3);
        viewIds.put(2131361924, 4);
        viewIds.put(2131362281, 5);
        viewIds.put(2131362881, 6);
        viewIds.put(2131362349, 7);
        viewIds.put(2131362045, 8);
        viewIds.put(2131362353, 9);
        viewIds.put(2131361927, 10);
        viewIds.put(2131362829, 11);
        viewIds.put(2131362718, 12);
        viewIds.put(2131362785, 13);
    }


    public PremiumPopupBinding(final View container) {
        // Fourteen slots: the root plus the thirteen listed ids.
        this(container, mapBindings(null, container, 14, null, viewIds));
    }

    private PremiumPopupBinding(final View container, final Object[] views) {
        // The root in slot 0 is passed as the eighth argument, after slot 3 as a plain View. The
        // custom widgets come from slots 8 and 7, and a mismatched type at any slot throws
        // ClassCastException.
        super(container, (AppCompatButton) views[10], (AppCompatImageView) views[4], (WidgetPremiumVer3) views[8],
                (WidgetLoading) views[7], (AppCompatTextView) views[13], (AppCompatTextView) views[11],
                (View) views[3], (CardView) views[0], (FrameLayout) views[6]);
        // cardContent is a field of PremiumPopupBase, so the super call must already have set it;
        // if it were null, this line would throw NullPointerException.
        this.cardContent.setTag(null);
        // Stores the binding on the root once the card's layout tag is cleared.
        this.setRootTag(container);
        synchronized (this) {
            // One dirty bit makes the rebind requested next find work pending.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The layout binds no values, so only the flag is reset.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag reports a pending rebind.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the lock, then schedules the rebind outside it.
            dirtyFlags = 1L;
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
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }
}
