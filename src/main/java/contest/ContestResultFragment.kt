package contest

import app.databinding.ComicDetailBinding2
import app.task2.UnlockRewardTask
import app.ui.base.BaseDialogFragment
import app.ui.listener.SwitchClickListener
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.general.ContestMasterData.ContestComic
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import kotlinx.coroutines.coroutineScope

/**
 * The popup that shows the user's contest results with an unclaimed reward (best first) and claims
 * them: the lightning credits the backend returns become the user's count.
 */
class ContestResultFragment(
    private val comics: List<ContestComic> = emptyList()
) : BaseDialogFragment<ComicDetailBinding2, MainActivityViewModel>() {

    override fun getLayoutId(): Int = R.layout.popup_reward_contest

    override fun getViewModelClass(): Class<MainActivityViewModel> = MainActivityViewModel::class.java

    override fun initViews() {
        setDialogCancelable(true)
        setupWindowAnimations()
        setWidthFraction(10)
        // A popup restored by the system has lost its comics.
        val best = comics.firstOrNull() ?: return dismiss()
        val contest = AppApplication.contestMasterData?.contest
        binding.tvTitle.text = best.comic.comicName
        binding.tvContestName.text = if (contest != null && contest.id == best.contestId) contest.name else ""
        binding.tvRank.text = "#" + (best.finalRank ?: best.currentRank)
        binding.tvReward.text = comics.sumOf { it.rewardAmount }.toString()
        binding.btnClaimReward.setOnClickListener(SwitchClickListener(4, this))
        // The claim succeeded: the rewards are no longer pending.
        viewModel.comicsLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                comics.forEach { comic -> comic.claimedReward = true }
                dismiss()
            }
        }
    }

    /** One claim per contest the comics were entered in. */
    suspend fun claimRewards() = coroutineScope {
        for (contestId in comics.map { it.contestId }.distinct()) {
            UnlockRewardTask(viewModel, contestId, null, 1)(this)
        }
    }
}
