/*
 * Wraps a comic card layout with thirteen mapped views, eleven of which ShowCaseBinding keeps.
 * mapBindings fills slot 0 with the root and slots 1 to 12 from viewIdToIndex. The private
 * constructor reorders those slots into the parent's argument list, drops slots 6 and 2, clears
 * the tag on rootLayout and registers the binding on the root. The layout has no variables, so
 * executeBindings only resets dirtyFlags; hasPendingBindings stays true between construction and
 * that call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.ralledor.comiforge.ui.widget.WidgetComicView;

import androidx.databinding.ViewDataBinding;

public final class ComicCardBinding extends ShowCaseBinding {

    /**
     * Twelve ids fill slots 1 to 12; their order here sets the indices used in the constructor.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131362951, 1);
        viewIdToIndex.put(2131362885, 2);
        viewIdToIndex.put(2131361962, 3);
        viewIdToIndex.put(2131362772, 4);
        viewIdToIndex.put(2131361961, 5);
        viewIdToIndex.put(2131362775, 6);
        viewIdToIndex.put(2131361976, 7);
        viewIdToIndex.put(2131361978, 8);
        viewIdToIndex.put(2131362256, 9);
        viewIdToIndex.put(2131362814, 10);
        viewIdToIndex.put(2131361937, 11);
        viewIdToIndex.put(2131361938, 12);
    }

    public ComicCardBinding(View view) {
        // Thirteen slots: the root plus the twelve mapped ids.
        this(view, mapBindings(null, view, 13, null, viewIdToIndex));
    }

    // Takes the views mapped once from the layout.
    private ComicCardBinding(View view, Object[] bindings) {
        // Argument order is slots 11, 12, 5, 3, 7, 8, 9, 4, 10, 0, 1, so the tenth argument is the
        // root and the eleventh is the comic view. Swapping two slots of the same type would
        // compile but wire the wrong views.
        super(view, (CardView) bindings[11], (CardView) bindings[12], (CardView) bindings[5], (CardView) bindings[3], (CardView) bindings[7], (LinearLayoutCompat) bindings[8], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[10], (LinearLayoutCompat) bindings[0], (WidgetComicView) bindings[1]);
        this.dirtyFlags = -1L;
        // Views of the layout that this binding does not keep.
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[6];
        // Slots 6 and 2 are cast and dropped, so their types must still match the layout.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[2];
        // rootLayout is a field from ShowCaseBinding; its tag is cleared before this binding is
        // set as the root's tag.
        this.rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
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
