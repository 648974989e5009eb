/*
 * Bundles the views of a reward popup into final fields set once: a claim button, a Lottie
 * animation view, five text views and a reward row. Callers supply views already found in the
 * inflated layout. The constructor records them after ViewDataBinding setup and adds no binding
 * logic, so playing the animation and filling the texts are left to the caller.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the contest reward popup (popup_reward_contest).
 */
public abstract class ComicDetailBase extends ViewDataBinding {
    public final AppCompatButton btnClaimReward;
    public final LottieAnimationView animationView;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvReward;
    public final AppCompatTextView tvRank;
    public final AppCompatTextView tvContestName;
    public final AppCompatTextView tvMessage;
    public final LinearLayoutCompat rewardRow;

    public ComicDetailBase(View root, AppCompatButton btnClaimReward, LottieAnimationView animationView, AppCompatTextView tvTitle, AppCompatTextView tvReward, AppCompatTextView tvRank, AppCompatTextView tvContestName, AppCompatTextView tvMessage, LinearLayoutCompat rewardRow) {
        super(null, root, 0);
        this.btnClaimReward = btnClaimReward;
        this.animationView = animationView;
        this.tvTitle = tvTitle;
        this.tvReward = tvReward;
        this.tvRank = tvRank;
        this.tvContestName = tvContestName;
        this.tvMessage = tvMessage;
        this.rewardRow = rewardRow;
    }
}
