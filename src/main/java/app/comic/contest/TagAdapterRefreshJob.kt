/*
 * Rebinds the first row of the fragment's comic config list; the scope argument is not used.
 */
package app.comic.contest

import kotlinx.coroutines.CoroutineScope

class TagAdapterRefreshJob(private val fragment: HomeFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.homeRepositoryViewAdapter.notifyItemChanged(0)
    }
}
