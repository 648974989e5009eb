/*
 * Binds a comic detail layout whose root is a CardView. It maps twelve views by id and passes a
 * button, a Lottie animation view, five text views and a linear layout to ComicDetailBase. A
 * single dirty flag is set when the binding is built and by invalidateAll, each time followed by a
 * rebind request. executeBindings clears the flag and evaluates nothing, because the layout
 * declares no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

public final class ComicDetailBinding2 extends ComicDetailBase {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIds = new SparseIntArray();

    // layout view ids mapped to their index in the bound views array
    static {
        // Layout id to array slot; the indices run 1 to 11, and slot 0 is taken by the root.
        viewIds.put(2131362322, 1);
        viewIds.put(2131362833, 2);
        viewIds.put(2131362065, 3);
        viewIds.put(2131362809, 4);
        viewIds.put(2131362768, 5);
        viewIds.put(2131362844, 6);
        viewIds.put(2131362921, 7);
        viewIds.put(2131362761, 8);
        viewIds.put(2131362905, 9);
        viewIds.put(2131362766, 10);
        viewIds.put(2131361929, 11);
    }


    public ComicDetailBinding2(final View container) {
        // Twelve slots: the root plus the eleven listed ids.
        this(container, mapBindings(null, container, 12, null, viewIds));
    }

    private ComicDetailBinding2(final View container, final Object[] views) {
        // The order of the arguments fixes which field gets which view: slot 11 arrives first as
        // the button and slot 1 second as the animation view. Any slot whose view type differs
        // from its cast throws ClassCastException during construction.
        super(container, (AppCompatButton) views[11], (LottieAnimationView) views[1], (AppCompatTextView) views[8],
                (AppCompatTextView) views[10], (AppCompatTextView) views[5], (AppCompatTextView) views[4],
                (AppCompatTextView) views[6], (LinearLayoutCompat) views[9]);
        ((CardView) views[0]).setTag(null);
        // The root CardView's layout tag was just cleared; this stores the binding there instead.
        this.setRootTag(container);
        synchronized (this) {
            // One dirty bit makes the rebind requested just below count as pending.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions, the bound views are left as inflated and only the flag resets.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever the flag is nonzero, for example right after invalidateAll sets it to
            // 1.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock, and requestRebind runs after the lock is
            // released.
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
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }
}
