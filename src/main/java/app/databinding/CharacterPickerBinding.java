/*
 * Wraps a character picker screen whose root is a LinearLayout and which has no binding variables.
 * mapBindings fills two slots: the root and the one id below. The picker view in slot 1 is cast
 * but not kept, and the parent ScreenBinding receives the arguments 0, the root and null. The
 * dirty flag lifecycle is the same as in the other bindings: 1 after construction and 0 after
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ralledor.comiforge.ui.widget.ChooseCharacter;

import androidx.databinding.ViewDataBinding;

public final class CharacterPickerBinding extends ScreenBinding {

    /**
     * One id maps to slot 1; slot 0 is the root.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131362013, 1);
    }

    public CharacterPickerBinding(View view) {
        this(view, mapBindings(null, view, 2, null, viewIdToIndex));
    }

    // Takes the views mapped once from the layout.
    private CharacterPickerBinding(View view, Object[] bindings) {
        // Passes the literal 0, the root view and null in the order ScreenBinding expects.
        super(0, view, null);
        this.dirtyFlags = -1L;
        // View of the layout that this binding does not keep.
        ChooseCharacter chooseCharacter = (ChooseCharacter) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Called after the root's own tag has been cleared.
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
