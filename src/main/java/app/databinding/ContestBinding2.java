/*
 * Holds final references to a header image, the name, description and joined-count texts, two tab
 * rows with labels, two tab buttons, two action buttons, a ViewPager2 and an indicator view. The
 * constructor only assigns what the caller passes after ViewDataBinding setup, with no binding
 * component and no observed fields. Keeping the tabs, the current pager page and the indicator in
 * step is up to the code that uses these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the contest screen (activity_contest).
 */
public abstract class ContestBinding2 extends ViewDataBinding {
    public final LinearLayout tabMyComics;
    public final LinearLayout tabRankings;
    public final AppCompatImageView btnContestHeaderAction;
    public final CardView btnContestSecondaryAction;
    /**
     * A ViewPager2 shows no page until callers set an adapter on it.
     */
    public final ViewPager2 viewPager;
    public final AppCompatImageView imgContest;
    public final CardView btnTabPrimary;
    public final CardView btnTabSecondary;
    public final AppCompatTextView tvContestDescription;
    public final AppCompatTextView tvContestName;
    public final TextView tvTabMyComics;
    public final TextView tvTabRankings;
    public final AppCompatTextView tvJoinedCount;
    /**
     * Typed as a plain View, so only generic View properties such as position, size or background
     * are reachable without a cast.
     */
    public final View tabIndicator;

    public ContestBinding2(View root, LinearLayout tabMyComics, LinearLayout tabRankings, AppCompatImageView btnContestHeaderAction, CardView btnContestSecondaryAction, ViewPager2 viewPager, AppCompatImageView imgContest, CardView btnTabPrimary, CardView btnTabSecondary, AppCompatTextView tvContestDescription, AppCompatTextView tvContestName, TextView tvTabMyComics, TextView tvTabRankings, AppCompatTextView tvJoinedCount, View tabIndicator) {
        super(null, root, 0);
        this.tabMyComics = tabMyComics;
        this.tabRankings = tabRankings;
        this.btnContestHeaderAction = btnContestHeaderAction;
        this.btnContestSecondaryAction = btnContestSecondaryAction;
        this.viewPager = viewPager;
        this.imgContest = imgContest;
        this.btnTabPrimary = btnTabPrimary;
        this.btnTabSecondary = btnTabSecondary;
        this.tvContestDescription = tvContestDescription;
        this.tvContestName = tvContestName;
        this.tvTabMyComics = tvTabMyComics;
        this.tvTabRankings = tvTabRankings;
        this.tvJoinedCount = tvJoinedCount;
        this.tabIndicator = tabIndicator;
    }
}
