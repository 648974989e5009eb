/*
 * Binds a comic detail layout of 24 id'd views into ComicCardBaseBinding2. The public constructor
 * has mapBindings fill a 25-slot array by view id, and the private one casts twenty of those slots
 * into the base's parameters. It then clears the tag of rowOne, which came from the root slot,
 * attaches itself to the root and marks itself dirty. The dirty flag moves between 1, set at
 * construction and by invalidateAll, and 0, set by executeBindings. executeBindings has nothing
 * else to do because the layout has no variables or observables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.ralledor.comiforge.ui.widget.WidgetComicView;

import androidx.databinding.ViewDataBinding;

public final class ComicDetailBinding3 extends ComicCardBaseBinding2 {
    /**
     * Values run 1 to 24 with no repeats; slot 0 is left for the root, which mapBindings places
     * there.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131362195, 1);
        sViewsWithIds.put(2131362951, 2);
        sViewsWithIds.put(2131361941, 3);
        sViewsWithIds.put(2131362046, 4);
        sViewsWithIds.put(2131361936, 5);
        sViewsWithIds.put(2131362236, 6);
        sViewsWithIds.put(2131362930, 7);
        sViewsWithIds.put(2131362820, 8);
        sViewsWithIds.put(2131362776, 9);
        sViewsWithIds.put(2131362885, 10);
        sViewsWithIds.put(2131361962, 11);
        sViewsWithIds.put(2131362778, 12);
        sViewsWithIds.put(2131361942, 13);
        sViewsWithIds.put(2131362237, 14);
        sViewsWithIds.put(2131362931, 15);
        sViewsWithIds.put(2131362821, 16);
        sViewsWithIds.put(2131362777, 17);
        sViewsWithIds.put(2131361939, 18);
        sViewsWithIds.put(2131362599, 19);
        sViewsWithIds.put(2131361940, 20);
        sViewsWithIds.put(2131362240, 21);
        sViewsWithIds.put(2131362887, 22);
        sViewsWithIds.put(2131361965, 23);
        sViewsWithIds.put(2131361987, 24);
    }

    public ComicDetailBinding3(View view) {
        // Passing fewer than 25 would give an array too short for index 24 and throw
        // ArrayIndexOutOfBoundsException in the private constructor.
        this(view, mapBindings(null, view, 25, null, sViewsWithIds));
    }

    private ComicDetailBinding3(View view, Object[] bindings) {
        // The count 25 is the highest slot, 24, plus one for the root.
        // Slot order must match ComicCardBaseBinding2's parameters: cards 18, 3, 13, 11, 23, 24;
        // images 6 and 14; divider 19; texts 9, 17, 12, 8, 16; rows 0, 10, 22, 7, 15; comic view
        // 2.
        super(view, (CardView)bindings[18], (CardView)bindings[3], (CardView)bindings[13], (CardView)bindings[11], (CardView)bindings[23], (CardView)bindings[24], (AppCompatImageView)bindings[6], (AppCompatImageView)bindings[14], (View) bindings[19],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[16], (LinearLayoutCompat) bindings[0],
                (LinearLayoutCompat) bindings[10], (LinearLayoutCompat) bindings[22],
                (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[15],
                (WidgetComicView) bindings[2]);
        final LinearLayoutCompat row5 = (LinearLayoutCompat) bindings[5];
        final CardView card18 = (CardView) bindings[18];
        final LinearLayoutCompat row20 = (LinearLayoutCompat) bindings[20];
        final CardView card3 = (CardView) bindings[3];
        final CardView card13 = (CardView) bindings[13];
        final CardView card11 = (CardView) bindings[11];
        final CardView card23 = (CardView) bindings[23];
        final CardView card24 = (CardView) bindings[24];
        final LinearLayout layout4 = (LinearLayout) bindings[4];
        final Guideline guideline1 = (Guideline) bindings[1];
        final AppCompatImageView image6 = (AppCompatImageView) bindings[6];
        final AppCompatImageView image14 = (AppCompatImageView) bindings[14];
        final AppCompatImageView image21 = (AppCompatImageView) bindings[21];
        // This reads a field set by super, so it must stay after the super call. rowOne is the
        // root from slot 0, so it is the root's plain tag that gets cleared.
        rowOne.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(view);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings for later rather than running it, so the flag is still 1 when
        // the constructor returns.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
        // No observables are registered, so no field change ever causes a rebind.
        return false;
    }
}
