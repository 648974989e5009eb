package app.contest

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.general.ContestMasterData.ContestComic
import com.ralledor.comiforge.ui.create.CreateComicActivity
import contest.ContestResultFragment

/**
 * Actions of the contest page. kind 0: "Create comic" opens the editor with the new comic entered
 * in the ongoing contest; 1: "Claim reward" shows the user's unclaimed contest rewards to claim.
 */
class ContestActionListener(
    private val fragment: ContestFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> createContestComic(fragment.requireActivity())
            else -> {
                val comics = pendingRewards()
                if (comics.isNotEmpty()) {
                    ContestResultFragment(comics).show(fragment.parentFragmentManager, "contestResults")
                }
            }
        }
    }

    companion object {
        /** The editor sends joinOngoingEvent with the comic it generates. */
        fun createContestComic(activity: Activity) {
            val intent = Intent(activity, CreateComicActivity::class.java)
            intent.putExtra("joinOngoingEvent", true)
            activity.startActivity(intent)
        }

        /** The current user's comics whose contest reward is not claimed yet, best rank first. */
        fun pendingRewards(): List<ContestComic> {
            val comics = AppApplication.contestMasterData?.comicsPendingRewards ?: return emptyList()
            return comics.filter { it.author.id == AppApplication.androidId && !it.claimedReward }
                .sortedBy { it.finalRank ?: it.currentRank }
        }
    }
}
