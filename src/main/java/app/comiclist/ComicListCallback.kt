package app.comiclist

import app.util.ViewExt
import callback.AdCallback
import com.ralledor.comiforge.data.model.photo.ScriptModel

/**
 * Observer body of the history list (FunctionObserverAdapter kind 11): each emission is one page
 * of history comics, appended to the fragment's list.
 */
class ComicListCallback(private val fragment: ComicHistoryFragment) : AdCallback {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        with(fragment) {
            (param as List<ScriptModel>).let {
                ViewExt.gone(binding.viewLoading)
                isLoading = false
                // An empty emission and a page where every comic is filtered out both show the empty
                // view while no comics are loaded.
                if (it.isNotEmpty()) {
                    val list = arrayListOf<ScriptModel>()

                    // Keep only comics whose first scene has a non-blank first image URL.
                    it.forEach { scriptModel ->
                        if (scriptModel.comicSceneGenerations.isNotEmpty() &&
                            !scriptModel.comicSceneGenerations[0].sceneImageUrls.isNullOrEmpty() &&
                            !scriptModel.comicSceneGenerations[0].sceneImageUrls?.get(0).isNullOrBlank()
                        )
                            list.add(scriptModel)
                    }

                    if (list.isNotEmpty()) {
                        comics.addAll(list)
                        ViewExt.gone(binding.viewEmpty)
                        ViewExt.visible(binding.viewListHistory)
                        // false hides the count card and shows each comic's first-scene image.
                        mAdapter.setItems(requireActivity(), comics, firebaseAnalytics, sharedPreferences, false)
                    } else if (comics.isEmpty()) {
                        ViewExt.visible(binding.viewEmpty)
                        ViewExt.gone(binding.viewListHistory)
                    }
                } else if (comics.isEmpty()) {
                    ViewExt.visible(binding.viewEmpty)
                    ViewExt.gone(binding.viewListHistory)
                }
            }
        }
        return Unit
    }
}
