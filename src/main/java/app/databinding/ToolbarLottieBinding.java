/*
 * Wraps a layout with a toolbar, an image and a text view (none of them kept) and a form that
 * LottieFormBinding keeps in six fields. mapBindings fills ten slots, and the constructor passes
 * slots 2, 6, 5, 8, 7 and 9 to the parent. It then clears the tag on the root ConstraintLayout in
 * slot 0 and registers this binding on the root. The layout has no variables, so executeBindings
 * only resets dirtyFlags, which is 1 from construction until then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

public final class ToolbarLottieBinding extends LottieFormBinding {

    /**
     * Nine ids fill slots 1 to 9; their order here fixes the slot numbers used below.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131362433, 1);
        viewIdToIndex.put(2131361926, 2);
        viewIdToIndex.put(2131362274, 3);
        viewIdToIndex.put(2131362833, 4);
        viewIdToIndex.put(2131362104, 5);
        viewIdToIndex.put(2131361985, 6);
        viewIdToIndex.put(2131362351, 7);
        viewIdToIndex.put(2131362249, 8);
        viewIdToIndex.put(2131362816, 9);
    }

    public ToolbarLottieBinding(View view) {
        // Ten slots: the root plus nine mapped ids.
        this(view, mapBindings(null, view, 10, null, viewIdToIndex));
    }

    // Takes the views mapped once from the layout.
    private ToolbarLottieBinding(View view, Object[] bindings) {
        // Maps slot 2 to container, 6 to actionButton, 5 to inputField, 8 to animationView, 7 to
        // buttonRow and 9 to titleText. A view of the wrong type in any of these slots throws
        // ClassCastException.
        super(view, (RelativeLayout) bindings[2], (AppCompatButton) bindings[6], (AppCompatEditText) bindings[5], (LottieAnimationView) bindings[8], (LinearLayoutCompat) bindings[7], (AppCompatTextView) bindings[9]);
        this.dirtyFlags = -1L;
        // Views of the layout that this binding does not keep.
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[3];
        // Slots 3, 1 and 4 are cast and dropped, so the toolbar and the two other views are not
        // reachable from this binding.
        Toolbar toolbar = (Toolbar) bindings[1];
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root tag has been cleared.
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Sets the flag to 1 again and asks the base class to schedule a rebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Writes nothing to any view; it only lets hasPendingBindings report false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }
}
