package com.ralledor.comiforge.ui.main

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ralledor.comiforge.data.repository.SplashScreenRepository

import common.CoroutineHandlers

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
        viewModelScope.launch(Dispatchers.IO + CoroutineHandlers.exceptionHandler) {
            create(prompt, platform, type, joinEvent, freeComic, textToVideo)
        }
    }

    fun loadContestPage(page: Int, limit: Int) {
        // This scope is not tied to the ViewModel, so it is not cancelled on clear. Main is
        // required because setting value must happen on the main thread.
        CoroutineScope(Dispatchers.Main + CoroutineHandlers.exceptionHandler).launch {
            // Only the requested page and limit are emitted, and observers act on them.
            contestLiveData.value = Pair(page, limit)
        }
    }

    fun loadComicsPage(page: Int, limit: Int) {
        CoroutineScope(Dispatchers.Main + CoroutineHandlers.exceptionHandler).launch {
            comicsLiveData.value = Pair(page, limit)
        }
    }
}
