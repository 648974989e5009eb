package app.task2

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel

/**
 * View model of the full-story sheet (ComicGenerateFragment).
 */
class ComicViewModel3 : BaseViewModel() {
    /** The generated full story (HTML text). */
    val storyData = MutableLiveData<Any?>()

    /** true while the story is being generated. */
    val loading = MutableLiveData<Any?>()
}
