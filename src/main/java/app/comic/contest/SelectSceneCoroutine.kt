/*
 * Submits the selected scene index and, only on code 0, publishes the reply data to resultState.
 * Other codes do nothing.
 */
package app.comic.contest

import com.ralledor.comiforge.ui.home.ComicViewModel

suspend fun selectScene(viewModel: ComicViewModel, contentId: Int, characterID: Int, selectedIndex: Int) {
    val response =  viewModel.apiRepository
        .comicSelectScene(contentId, characterID, selectedIndex)

    if (response.code == 0) {
        viewModel.resultState.setValue(response.data!!)
    }
}
