package app.contest

import android.content.Intent
import android.view.View
import com.ralledor.comiforge.uiv2.contest.ContestActivity
import com.ralledor.comiforge.uiv2.contest.ContestMyComicsActivity
import com.ralledor.comiforge.uiv2.contest.ContestRankingsActivity

/**
 * Clicks of the contest screen's header. kind 0: the back button closes the screen; 1: "Create
 * comic" joins the contest; 2: the my-comics card opens the user's full list of contest comics; 3:
 * the rankings card opens the full ranking.
 */
class ContestClickListener(
    private val activity: ContestActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> ContestActionListener.createContestComic(activity)
            2 -> activity.startActivity(Intent(activity, ContestMyComicsActivity::class.java))
            else -> activity.startActivity(Intent(activity, ContestRankingsActivity::class.java))
        }
    }
}
