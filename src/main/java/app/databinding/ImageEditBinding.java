/*
 * Binds an image edit layout whose root is a CardView. It maps nine views by id and hands only the
 * slot 5 view, as a plain View, to ViewHolderBinding. Building the binding and calling
 * invalidateAll both set one dirty bit and request a rebind. executeBindings only clears that bit,
 * since the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

public final class ImageEditBinding extends ViewHolderBinding {

    public long dirtyFlags = -1;

    public static final android.util.SparseIntArray viewIds = new SparseIntArray();
    // layout view ids mapped to their index in the bound views array
    static {
        // Layout ids mapped to slots 1 to 8; slot 0 is the root.
        viewIds.put(2131362360, 1);
        viewIds.put(2131362278, 2);
        viewIds.put(2131362285, 3);
        viewIds.put(2131362833, 4);
        viewIds.put(2131362943, 5);
        viewIds.put(2131362733, 6);
        viewIds.put(2131362283, 7);
        viewIds.put(2131362286, 8);
    }


    public ImageEditBinding(final View container) {
        // Nine slots: the root plus the eight listed ids.
        this(container, mapBindings(null, container, 9, null, viewIds));
    }

    private ImageEditBinding(final View container, final Object[] views) {
        // Slot 5 is cast only to View, so any view type in that position is accepted.
        super(container, (View) views[5]);
        ((CardView) views[0]).setTag(null);
        // Puts the binding on the root CardView, whose layout tag was just cleared.
        this.setRootTag(container);
        synchronized (this) {
            // A single dirty bit marks the first rebind as pending.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so the views keep their inflated state and only the flag
            // resets.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the lock, then requests the rebind outside it.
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
        // Nothing is observed, so false is returned and no rebind follows.
        return false;
    }
}
