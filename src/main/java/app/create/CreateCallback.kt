/*
 * Receives each page of drafts for FreeComicCreateFragment, appends it to the fragment's comics
 * list and switches between the list and the empty view. Clearing isLoading, which the scroll
 * listener sets before asking for a page, lets the next page be requested.
 */
package app.create

import app.util.ViewExt
import callback.AdCallback
import com.ralledor.comiforge.data.model.photo.ScriptModel

/**
 * Observer body of the drafts list (FunctionObserverAdapter kind 10): each emission is one page of
 * drafts, appended to the fragment's list.
 */
class CreateCallback(private val fragment: FreeComicCreateFragment) : AdCallback {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        with(fragment) {
            (param as List<ScriptModel>).let {
                ViewExt.gone(binding.viewLoading)
                isLoading = false
                // An empty page after earlier pages leaves the list as it is.
                if (it.isNotEmpty()) {
                    comics.addAll(it)
                    ViewExt.gone(binding.viewEmpty)
                    ViewExt.visible(binding.viewListHistory)
                    // The adapter gets the whole accumulated list, not only the new page.
                    mAdapter.setItems(requireActivity(), comics, firebaseAnalytics, sharedPreferences, true)
                } else if (comics.isEmpty()) {
                    ViewExt.visible(binding.viewEmpty)
                    ViewExt.gone(binding.viewListHistory)
                }
            }
        }
        return Unit
    }
}
