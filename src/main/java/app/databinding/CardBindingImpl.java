package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class CardBindingImpl extends CardOnlyBinding {
    /**
     * Slots 1 to 5 with none at 0, so an array indexed by them needs 6 entries.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts at the default 0, so hasPendingBindings() returns false until a flag is set.
     */
    public long mDirtyFlags;

    // view id -> binding slot
    static {
        VIEWS_WITH_IDS.put(2131362290, 1);
        VIEWS_WITH_IDS.put(2131362292, 2);
        VIEWS_WITH_IDS.put(2131361988, 3);
        VIEWS_WITH_IDS.put(2131362728, 4);
        VIEWS_WITH_IDS.put(2131362839, 5);
    }

    public CardBindingImpl(View root, CardView card) {
        super(
                root,
                card
        );
    }

    // true while any dirty flag is set
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
