package com.ralledor.comiforge.ui.home

import app.comic.contest.regenerateSceneImage

import app.util.exceptionHandler

import app.ui.base.BaseViewModel

import app.comic.state.CharacterLoadState

import app.comic.contest.startSceneGeneration
import app.comic.contest.startComicGeneration

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ralledor.comiforge.data.model.photo.ScriptModel
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import com.ralledor.comiforge.data.response.CharacterResponse

import app.coroutines.CoroutineLauncher
import kotlin.coroutines.CoroutineContext

import kotlin.jvm.internal.Ref
import app.comic.contest.regenerateScenePrompt
import analytics.AnalyticsTracker
import com.ralledor.comiforge.AppApplication

/**
 * Holds the LiveData the screens observe. Every task is launched in viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
class ComicViewModel : BaseViewModel() {
    val sceneListState = MutableLiveData<Any?>()
    val characterState = MutableLiveData<Any?>()
    val scriptState = MutableLiveData<ScriptModel?>()
    val sceneImageState = MutableLiveData<Any?>()

    val progressState = MutableLiveData<Any?>()

    var isGenerating = false

    val genSceneState = MutableLiveData<Any?>()
    val genSceneErrorState = MutableLiveData<Any?>()
    val genSceneDoneState = MutableLiveData<Any?>()
    val sceneOrderState = MutableLiveData<Any?>()
    val sceneCountState = MutableLiveData<Any?>()

    val maxScenes: Int get() = script?.comicSceneGenerations?.filter { !it.isAds }?.maxOfOrNull { it.order } ?: 9
    val sceneIds = arrayListOf(0, 0)


    var character: CharacterResponse? = null
    var script: ScriptModel? = null

    /** The script on screen (the one a reward unlocks). */
    val currentScript: ScriptModel? get() = script

    /** After a reward: starts the voices of the script of this id, as a reward on the screens does (refreshScenes). */
    fun unlockScript(id: Int) = refreshScenes(id)
    var currentScene: ScriptModelScene? = null

    var selectedScene: ScriptModelScene? = null


    val stepState = MutableLiveData(CharacterLoadState.START)
    val progressValue = MutableLiveData<Any?>()
    val selectedIndex = MutableLiveData(0)

    val resultState = MutableLiveData<Any?>()


    val eventState = MutableLiveData<Any?>()

    /**
     * refreshScenes starts the voices of the comic (then polls them into loadingState);
     * startGenScene starts the scene images (then polls them into characterState).
     */
    fun refreshScenes(chapterId: Int) {
        CoroutineLauncher.launch(
            viewModelScope, null,
            { startComicGeneration(chapterId) }, 3
        )
    }

    @Keep
    fun generateScene(generateId: Int, sceneOrder: Int) {

        val counter = Ref.BooleanRef()
        CoroutineLauncher.launch(
            viewModelScope, null,
            { app.comic.contest.generateScene(this@ComicViewModel, generateId, sceneOrder, counter) }, 3
        )
    }

    @Keep
    fun startGenScene(
        genId: Int,
    ) {
        CoroutineLauncher.launch(
            viewModelScope, null,
            { startSceneGeneration(genId) }, 3
        )
    }

    val sceneFlow: CoroutineContext =
        exceptionHandler

    /** The comic's voices (ComicVoiceResponse) once they are done. */
    val loadingState = MutableLiveData<Any?>()

    /** A showcase's voices (ComicVoiceResponse). */
    val errorState = MutableLiveData<Any?>()

    /** true when the server refused to start the scene images or the characters (400/417). */
    val saveState = MutableLiveData<Any?>()

    /** true when the server accepted the scene images: every scene is now processing. */
    val deleteState = MutableLiveData<Any?>()

    /** true when a poll for a scene answered 400. */
    val shareState = MutableLiveData<Any?>()

    /** The server's message when a scene could not be generated. */
    val errorMessage = MutableLiveData<Any?>()

    /** true once a showcase was unlocked. */
    val unlockState = MutableLiveData<Any?>()

    /** Reloads the user's credits (user/info) into AppApplication.userInfo and tells the screens. */
    suspend fun loadUserInfo() {
        val response = apiRepository.getUserInfo()
        AppApplication.userInfo = response.data
        AnalyticsTracker.post(36, response.data!!)
    }

    /**
     * Regenerates one scene's image: with the same prompt when prompt is null, else with the new
     * prompt. Polls while isGenerating is set; the result goes to progressState.
     */
    suspend fun regenerateScene(comicId: Int, order: Int, prompt: String?) {
        if (prompt == null) regenerateSceneImage(comicId, order) else regenerateScenePrompt(comicId, order, prompt)
    }

    /** Spends the user's credits on a showcase; on success the user's info is reloaded. */
    suspend fun unlockShowcase(showcaseId: Int) {
        val response = apiRepository.unlockShowcase(showcaseId, AppApplication.isPremium)
        if (response.code == 0) {
            unlockState.value = response.data
            loadUserInfo()
        }
        if (response.code == 400) errorMessage.value = response.message
    }
}
