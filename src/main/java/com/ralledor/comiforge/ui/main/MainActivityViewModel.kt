package com.ralledor.comiforge.ui.main

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ralledor.comiforge.data.repository.SplashScreenRepository

import app.util.exceptionHandler
import analytics.AnalyticsTracker
import com.ralledor.comiforge.AppApplication
import norneria.loadDraftPage
import norneria.loadHistoryPage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.ui.base.BaseViewModel
import norneria.create

class MainActivityViewModel(splashScreenRepository: SplashScreenRepository) : BaseViewModel() {
    val contestLiveData = MutableLiveData<Any>()
    val resultLiveData = MutableLiveData<Any>()
    val scriptLiveData = MutableLiveData<Any>()
    val progressLiveData = MutableLiveData<Any>()
    var pageIndex: Int = 1
    val errorLiveData = MutableLiveData<Any>()
    var pageSize: Int = 1
    val comicsLiveData = MutableLiveData<Any>()

    /** The pages of the user's comic history (loadHistoryPage). */
    val historyLiveData = MutableLiveData<Any>()

    /** The scene images of the script being created. */
    val scriptImagesLiveData = MutableLiveData<Any>()

    /** What an unlocked showcase gives back (UnlockRewardTask). */
    val unlockedLiveData = MutableLiveData<Any>()

    /** A message for the home screen to show in a popup. */
    val noticeMessage = MutableLiveData<String>()

    @Keep
    public fun createScript(
        prompt: String,
        platform: String,
        type: Int,
        joinEvent: Boolean,
        freeComic: Boolean,
        textToVideo: Boolean
    ) {
        // The work runs on IO and is cancelled with the ViewModel. Exceptions go to the shared
        // handler instead of crashing the app.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            create(prompt, platform, type, joinEvent, freeComic, textToVideo)
        }
    }

    fun loadContestPage(page: Int, limit: Int) {
        // This scope is not tied to the ViewModel, so it is not cancelled on clear. Main is
        // required because setting value must happen on the main thread.
        CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            // Only the requested page and limit are emitted, and observers act on them.
            contestLiveData.value = Pair(page, limit)
        }
    }

    fun loadComicsPage(page: Int, limit: Int) {
        CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            comicsLiveData.value = Pair(page, limit)
        }
    }

    /**
     * Reloads the user (credits, today's free tries) for the home screen. A 400 or an empty answer
     * keeps the stored user; a new one is stored and posted on event 36, which refreshes the header.
     */
    suspend fun loadData() {
        val response = apiRepository.getUserInfo()
        if (response.code != 400 && response.data != null) {
            AppApplication.userInfo = response.data
            AnalyticsTracker.post(36, response.data)
        }
    }

    /** Loads one page of the comic history into historyLiveData. */
    fun refreshComics(page: Int, pageSize: Int) {
        viewModelScope.launch(exceptionHandler) { loadHistoryPage(page, pageSize) }
    }

    /** Loads one page of the drafts into errorLiveData, which the drafts list reads. */
    fun loadComics(page: Int, pageSize: Int) {
        viewModelScope.launch(exceptionHandler) { loadDraftPage(page, pageSize) }
    }

    /** Reloads the comic history from this page, with this page size, after removals. */
    fun updateComicHistory(page: Int, pageSize: Int) = refreshComics(page, pageSize)

    /** Reloads the drafts from this page, with this page size, after removals. */
    fun updateScriptHistory(page: Int, pageSize: Int) = loadComics(page, pageSize)
}
