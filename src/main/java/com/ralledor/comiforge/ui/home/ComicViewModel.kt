package com.ralledor.comiforge.ui.home

import util.collect.CollectionUtils

import app.util.CoroutineDispatcherKey

import app.ui.base.BaseViewModel

import app.comic.state.CharacterLoadState

import app.comic.contest.GenerateSceneCoroutine
import app.comic.contest.ComicShowcaseTask

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ralledor.comiforge.data.model.photo.ScriptModel
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import com.ralledor.comiforge.data.response.CharacterResponse

import app.coroutines.CoroutineLauncher
import coroutines.JobKey

import kotlin.jvm.internal.Ref

/**
 * Holds the LiveData the screens observe. Every task is launched in viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
class ComicViewModel : BaseViewModel() {
    val sceneListState = MutableLiveData<Any?>()
    val characterState = MutableLiveData<Any?>()
    val scriptState = MutableLiveData<Any?>()
    val sceneImageState = MutableLiveData<Any?>()

    val progressState = MutableLiveData<Any?>()

    var isGenerating = false

    val genSceneState = MutableLiveData<Any?>()
    val genSceneErrorState = MutableLiveData<Any?>()
    val genSceneDoneState = MutableLiveData<Any?>()
    val sceneOrderState = MutableLiveData<Any?>()
    val sceneCountState = MutableLiveData<Any?>()

    val maxScenes = 9
    val sceneIds = CollectionUtils.arrayListOf(0, 0)


    var character: CharacterResponse? = null
    var script: ScriptModel? = null
    var currentScene: ScriptModelScene? = null

    var selectedScene: ScriptModelScene? = null


    val stepState = MutableLiveData(CharacterLoadState.START)
    val progressValue = MutableLiveData<Any?>()
    val selectedIndex = MutableLiveData(0)

    val resultState = MutableLiveData<Any?>()


    val eventState = MutableLiveData<Any?>()

    /**
     * refreshScenes and startGenScene build the same task type and differ only in the trailing
     * argument, 5 versus 4.
     */
    fun refreshScenes(chapterId: Int) {
        CoroutineLauncher.launch(
            viewModelScope, null,
            ComicShowcaseTask(this, chapterId, null, 5), 3
        )
    }

    @Keep
    fun generateScene(generateId: Int, sceneOrder: Int) {

        val counter = Ref.BooleanRef()
        CoroutineLauncher.launch(
            viewModelScope, null,
            GenerateSceneCoroutine(this, generateId, sceneOrder, counter, null), 3
        )
    }

    @Keep
    fun startGenScene(
        genId: Int,
    ) {
        CoroutineLauncher.launch(
            viewModelScope, null,
            ComicShowcaseTask(this, genId, null, 4), 3
        )
    }

    val sceneFlow: CoroutineDispatcherKey =
        CoroutineDispatcherKey(JobKey.INSTANCE, 1)

}
