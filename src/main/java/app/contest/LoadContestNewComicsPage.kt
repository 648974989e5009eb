/*
 * Loads one page of the current contest's comics into newComicsLiveData. When
 * AppApplication.contestMasterData holds no contest, it publishes an empty page with all counts
 * zero instead.
 */
package app.contest

import com.ralledor.comiforge.AppApplication
import contest.ContestViewModel
import com.ralledor.comiforge.data.response.PageResponse
import java.util.ArrayList

class LoadContestNewComicsPage(
    private val viewModel: ContestViewModel,
    private val page: Int,
    private val pageSize: Int,
) {
    suspend operator fun invoke() {
        if (AppApplication.contestMasterData?.contest == null) {
            viewModel.newComicsLiveData.value = PageResponse(ArrayList(), 0, 0, 0, 0)
            return
        }
        val response = viewModel.apiRepository.getContestNewComicsPage(
            AppApplication.contestMasterData!!.contest!!.id,
            page,
            pageSize
        )
        // A 400 response keeps the previous page. Any other code publishes data, which must be
        // non-null.
        if (response.code != 400) {
            viewModel.newComicsLiveData.value = response.data!!
        }
    }
}
