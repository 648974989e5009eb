/*
 * Holds the views of the contest rankings page: podium names, rewards and images for the top
 * three, the ranking and my-comics lists, the ad widget, and the loading, data and empty
 * containers. The caller finds these views and passes them to the constructor, which stores them
 * and looks up the two buttons under the root. dirtyFlags tracks a pending rebind: invalidateAll
 * sets it and requests one, and executeBindings only clears it, since the layout has no variables.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import app.databinding.MapperBuiltBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralledor.comiforge.R;
import com.ralledor.comiforge.uiv2.widget.WidgetAdNativeSmall;

/**
 * Binding of the contest rankings page (fragment_contest_ranking). The mapper maps the views and builds it.
 */
public final class ContestRankingBinding extends MapperBuiltBinding {
    /** View ids of fragment_contest_ranking and their slots in the bound views array. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The table gives each id a distinct slot from 1 to 28, but this class never reads it,
        // since its constructor takes views as arguments.
        viewsWithIds.put(R.id.ranking_scroll, 1);
        viewsWithIds.put(R.id.ranking_loading, 2);
        viewsWithIds.put(R.id.ranking_loading_animation, 3);
        viewsWithIds.put(R.id.ranking_loading_text, 4);
        viewsWithIds.put(R.id.ranking_data, 5);
        viewsWithIds.put(R.id.ranking_guide_left, 6);
        viewsWithIds.put(R.id.ranking_guide_right, 7);
        // Podium entries are listed as second, first, then third place, so slot numbers do not
        // follow rank: ranking_top1_image is slot 11 while ranking_top2_image is slot 8.
        viewsWithIds.put(R.id.ranking_top2_image, 8);
        viewsWithIds.put(R.id.ranking_top2_reward, 9);
        viewsWithIds.put(R.id.ranking_top2_name, 10);
        viewsWithIds.put(R.id.ranking_top1_image, 11);
        viewsWithIds.put(R.id.ranking_top1_reward, 12);
        viewsWithIds.put(R.id.ranking_top1_name, 13);
        viewsWithIds.put(R.id.ranking_top3_image, 14);
        viewsWithIds.put(R.id.ranking_top3_reward, 15);
        viewsWithIds.put(R.id.ranking_top3_name, 16);
        viewsWithIds.put(R.id.ranking_podium_image, 17);
        viewsWithIds.put(R.id.ranking_podium, 18);
        viewsWithIds.put(R.id.ranking_list_title, 19);
        viewsWithIds.put(R.id.ranking_content, 20);
        viewsWithIds.put(R.id.ranking_list_icon, 21);
        viewsWithIds.put(R.id.ranking_my_comics, 22);
        viewsWithIds.put(R.id.ranking_ad, 23);
        viewsWithIds.put(R.id.ranking_your_comic_header, 24);
        viewsWithIds.put(R.id.ranking_list, 25);
        viewsWithIds.put(R.id.ranking_empty, 26);
        viewsWithIds.put(R.id.ranking_empty_row, 27);
        viewsWithIds.put(R.id.ranking_empty_image, 28);
    }

    /**
     * The 28 mapped ids outnumber the 20 view fields set from constructor arguments, so some
     * mapped ids have no field here.
     */
    public final WidgetAdNativeSmall adNativeSmall;
    public final AppCompatTextView tvReward1;
    public final AppCompatTextView tvReward2;
    public final AppCompatTextView tvReward3;
    public final AppCompatTextView tvTop1Name;
    public final AppCompatTextView tvTop2Name;
    public final AppCompatTextView tvTop3Name;
    public final RoundedImageView imgTop1;
    public final RoundedImageView imgTop2;
    public final RoundedImageView imgTop3;
    public final RecyclerView rcvMyComics;
    public final RecyclerView rcvRanking;
    public final LinearLayoutCompat viewYourComicHeader;
    public final LinearLayoutCompat layoutContent;
    public final SwipeRefreshLayout rootRefreshLayout;
    public final LinearLayoutCompat viewData;
    public final LinearLayoutCompat viewEmpty;
    public final LinearLayoutCompat viewLoading;
    public final NestedScrollView scrollView;
    public final ConstraintLayout podiumLayout;
    /** The create-comic and claim-reward buttons, looked up under the root (not mapped slots). */
    public final AppCompatButton btnCreateComic;
    public final AppCompatButton btnClaimReward;
    /**
     * Starts at -1 and the constructor does not reset it, so hasPendingBindings reports true until
     * executeBindings first sets it to 0.
     */
    public long dirtyFlags = -1L;

    public ContestRankingBinding(View root, WidgetAdNativeSmall adNativeSmall, AppCompatTextView tvReward1, AppCompatTextView tvReward2, AppCompatTextView tvReward3, AppCompatTextView tvTop1Name, AppCompatTextView tvTop2Name, AppCompatTextView tvTop3Name, RoundedImageView imgTop1, RoundedImageView imgTop2, RoundedImageView imgTop3, RecyclerView rcvMyComics, RecyclerView rcvRanking, LinearLayoutCompat viewYourComicHeader, LinearLayoutCompat layoutContent, SwipeRefreshLayout rootRefreshLayout, LinearLayoutCompat viewData, LinearLayoutCompat viewEmpty, LinearLayoutCompat viewLoading, NestedScrollView scrollView, ConstraintLayout podiumLayout) {
        // This constructor sets no root tag and requests no rebind; it stores each argument as
        // given, with no null check.
        super(null, root, 0);
        this.adNativeSmall = adNativeSmall;
        this.tvReward1 = tvReward1;
        this.tvReward2 = tvReward2;
        this.tvReward3 = tvReward3;
        this.tvTop1Name = tvTop1Name;
        this.tvTop2Name = tvTop2Name;
        this.tvTop3Name = tvTop3Name;
        this.imgTop1 = imgTop1;
        this.imgTop2 = imgTop2;
        this.imgTop3 = imgTop3;
        this.rcvMyComics = rcvMyComics;
        this.rcvRanking = rcvRanking;
        this.viewYourComicHeader = viewYourComicHeader;
        this.layoutContent = layoutContent;
        this.rootRefreshLayout = rootRefreshLayout;
        this.viewData = viewData;
        this.viewEmpty = viewEmpty;
        this.viewLoading = viewLoading;
        this.scrollView = scrollView;
        this.podiumLayout = podiumLayout;
        // findViewById searches the root and its descendants and returns null when the id is
        // absent, so these two fields can be null while the others come from the caller.
        this.btnCreateComic = root.findViewById(R.id.btn_create_comic);
        this.btnClaimReward = root.findViewById(R.id.btn_claim_reward);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets the flag to 1 before asking for a rebind, so hasPendingBindings stays true until the
     * rebind runs executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Only clears the flag; no view is updated, because the layout declares no variables.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false tells the library that no field change marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
