package app.contest

import android.view.View
import com.ralledor.comiforge.data.model.general.ContestMasterData.ContestComic

/**
 * A click on a podium comic of the contest page opens it like a click in the
 * ranking list.
 */
class ContestComicClickListener(
    private val fragment: ContestFragment,
    private val comic: ContestComic,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        ContestRankingHandler(fragment, 0).invoke(comic)
    }
}
