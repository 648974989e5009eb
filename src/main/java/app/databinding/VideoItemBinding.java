/*
 * Binds a video item layout into PlayerBinding: a RelativeLayout root holding a media3 PlayerView,
 * a Lottie animation, three CardViews, six image views and assorted rows and texts. The public
 * constructor has mapBindings fill 22 slots by view id, and the private one casts 21 of them into
 * the base's parameters in order. It then clears the tag on the base's overlay field, attaches the
 * binding to the root and sets mDirtyFlags to 1 before requesting a rebind. executeBindings has no
 * variables to apply, so it only resets the flag, and invalidateAll raises it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

public final class VideoItemBinding extends PlayerBinding {
    /**
     * Values 1 to 21 appear once each; slot 0 is the root, passed to the base as a RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131362266, 1);
        sViewsWithIds.put(2131362502, 2);
        sViewsWithIds.put(2131362855, 3);
        sViewsWithIds.put(2131361967, 4);
        sViewsWithIds.put(2131362920, 5);
        sViewsWithIds.put(2131361971, 6);
        sViewsWithIds.put(2131362812, 7);
        sViewsWithIds.put(2131361947, 8);
        sViewsWithIds.put(2131362914, 9);
        sViewsWithIds.put(2131361906, 10);
        sViewsWithIds.put(2131362694, 11);
        sViewsWithIds.put(2131362305, 12);
        sViewsWithIds.put(2131362693, 13);
        sViewsWithIds.put(2131362304, 14);
        sViewsWithIds.put(2131362692, 15);
        sViewsWithIds.put(2131362303, 16);
        sViewsWithIds.put(2131361966, 17);
        sViewsWithIds.put(2131362254, 18);
        sViewsWithIds.put(2131362323, 19);
        sViewsWithIds.put(2131362804, 20);
        sViewsWithIds.put(2131362803, 21);
    }

    public VideoItemBinding(View view) {
        this(view, mapBindings(null, view, 22, null, sViewsWithIds));
    }

    private VideoItemBinding(View view, Object[] bindings) {
        // The count 22 is the highest slot, 21, plus one for the root. Adding an id means raising
        // it.
        // Arguments are positional and many share a type, so a swapped slot still compiles. Each
        // cast throws ClassCastException if the layout changes that view's class.
        super(view, (View)bindings[10], (LinearLayoutCompat)bindings[8], (AppCompatImageView) bindings[4], (LinearLayout) bindings[6],
                (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[12],
                (LottieAnimationView) bindings[19], (PlayerView) bindings[2], (CardView) bindings[15],
                (CardView) bindings[13], (CardView) bindings[11], (AppCompatTextView) bindings[21],
                (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[7], (LinearLayoutCompat) bindings[3],
                (RelativeLayout) bindings[0], (ConstraintLayout) bindings[9], (LinearLayoutCompat) bindings[5]);
        final View view10 = (View) bindings[10];
        final LinearLayoutCompat row8 = (LinearLayoutCompat) bindings[8];
        final LinearLayoutCompat row17 = (LinearLayoutCompat) bindings[17];
        // overlay is a PlayerBinding field, so this must follow the super call. Its plain tag is
        // cleared before setRootTag attaches the binding to the root view.
        overlay.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Overwrites the -1 initializer; both values count as pending.
            mDirtyFlags = 1L;
        }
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
            // Clearing to 0 is the whole rebind, since no view receives a bound value.
            mDirtyFlags = 0L;
        }
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False: nothing is observed, so no field change schedules a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Requests a rebind so that the scheduled executeBindings clears the flag again.
        requestRebind();
    }
}
