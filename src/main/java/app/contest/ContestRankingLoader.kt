/*
 * Fills the view model's rankings LiveData with one contest ranking page, or with an empty page
 * (all counts zero) when the app-wide master data has no contest.
 */
package app.contest

import com.ralledor.comiforge.AppApplication
import contest.ContestViewModel
import com.ralledor.comiforge.data.response.PageResponse
import java.util.ArrayList

class ContestRankingLoader(
    private val owner: ContestViewModel,
    private val page: Int,
    private val pageSize: Int
) {

    suspend fun load() {
        val state = owner.rankingsLiveData

        if (AppApplication.contestMasterData == null ||
            AppApplication.contestMasterData?.contest == null
        ) {
            state.value = PageResponse(ArrayList(), 0, 0, 0, 0)
            return
        }

        val response = owner.apiRepository.getContestRankingPage(
            AppApplication.contestMasterData!!.contest!!.id,
            page,
            pageSize
        )

        // On code 400 the previous value stays; any other code expects non-null data.
        if (response.code != 400) {
            state.value = response.data!!
        }
    }
}
