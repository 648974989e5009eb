/*
 * Concrete binding for the nineteen-view layout, whose only state is a single dirty-flag word. The
 * constructor forwards every view straight to ComicDetailBinding4, and the static table records 24
 * view-id-to-slot pairs. invalidateAll sets the flag and asks ViewDataBinding to schedule a
 * rebind. That pass checks hasPendingBindings and, while it is true, calls executeBindings, which
 * clears the flag because the layout has no variables or observed fields to push into views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralledor.comiforge.ui.widget.WidgetComicVoice;
import com.ralledor.comiforge.ui.widget.WidgetReportScene;
import com.ralledor.comiforge.uiv2.widget.WidgetLikeComic;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

/**
 * Views arrive as constructor arguments rather than from a slot array. mDirtyFlags starts at its
 * default 0, so hasPendingBindings() returns false until something sets a flag.
 */
public final class ComicDetailBindingImpl extends ComicDetailBinding4 {
    /**
     * Keys are view ids and values are slot numbers. SparseIntArray keeps one value per key, so
     * putting an id twice keeps only the later slot.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Bit 1 is the only flag any method here sets. The field is public and not volatile, so code
     * outside these methods should read or write it under this instance's lock, as they do.
     */
    public long mDirtyFlags;

    // view id -> binding slot
    static {
        VIEWS_WITH_IDS.put(2131362877, 1);
        VIEWS_WITH_IDS.put(2131362866, 2);
        VIEWS_WITH_IDS.put(2131362332, 3);
        VIEWS_WITH_IDS.put(2131361926, 4);
        VIEWS_WITH_IDS.put(2131362272, 5);
        VIEWS_WITH_IDS.put(2131362651, 6);
        VIEWS_WITH_IDS.put(2131362253, 7);
        VIEWS_WITH_IDS.put(2131362241, 8);
        VIEWS_WITH_IDS.put(2131362216, 9);
        VIEWS_WITH_IDS.put(2131362217, 10);
        VIEWS_WITH_IDS.put(2131362944, 11);
        VIEWS_WITH_IDS.put(2131362909, 12);
        VIEWS_WITH_IDS.put(2131362023, 13);
        VIEWS_WITH_IDS.put(2131362426, 14);
        VIEWS_WITH_IDS.put(2131362860, 15);
        VIEWS_WITH_IDS.put(2131362090, 16);
        VIEWS_WITH_IDS.put(2131362952, 17);
        VIEWS_WITH_IDS.put(2131361975, 18);
        VIEWS_WITH_IDS.put(2131361956, 19);
        VIEWS_WITH_IDS.put(2131362803, 20);
        VIEWS_WITH_IDS.put(2131361997, 21);
        VIEWS_WITH_IDS.put(2131361897, 22);
        VIEWS_WITH_IDS.put(2131361860, 23);
        VIEWS_WITH_IDS.put(2131362806, 24);
    }

    /**
     * Views arrive already resolved and are stored as given, nulls included.
     */
    public ComicDetailBindingImpl(
            View root,
            RelativeLayout headerLayout,
            AppCompatImageView avatarImage,
            RelativeLayout actionsLayout,
            WidgetLikeComic likeWidget,
            WidgetReportScene reportWidget,
            RelativeLayout footerLayout,
            AppCompatImageButton closeButton,
            IndefinitePagerIndicator pageIndicator,
            AppCompatImageView shareImage,
            AppCompatImageView menuImage,
            NestedScrollView contentScroll,
            FrameLayout adContainer,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView authorText,
            LinearLayoutCompat infoLayout,
            CardView coverCard,
            ViewPager2 pager,
            WidgetComicVoice voiceWidget) {
        // The order must match ComicDetailBinding4's parameter list exactly, since same-typed
        // views would otherwise land in each other's fields without a compile error.
        super(
                root,
                headerLayout,
                avatarImage,
                actionsLayout,
                likeWidget,
                reportWidget,
                footerLayout,
                closeButton,
                pageIndicator,
                shareImage,
                menuImage,
                contentScroll,
                adContainer,
                titleText,
                subtitleText,
                authorText,
                infoLayout,
                coverCard,
                pager,
                voiceWidget
        );
    }

    // true while any dirty flag is set
    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock executeBindings() writes under. A plain long read need not be atomic, so
        // this also avoids seeing half of a write.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // clears the dirty flags
    @Override
    public final void executeBindings() {
        // With nothing to bind, clearing the flag is the whole job. Afterwards hasPendingBindings
        // returns false, so later scheduled passes skip this method until invalidateAll runs
        // again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any other bits. With one flag in use, this is the
            // same as setting it.
            mDirtyFlags = 1L;
        }
        // Called after the lock is released. ViewDataBinding schedules executeBindings for a later
        // frame instead of running it now, and calls made before that pass runs share one pass.
        requestRebind();
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller the variable id was not handled, for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every field: the binding was created with zero observed fields, so no field
        // change ever asks for a rebind.
        return false;
    }
}
