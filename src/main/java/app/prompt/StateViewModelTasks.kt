package app.prompt

import app.tasks.BackgroundTaskCoroutine
import app.ui.listener.ComicTaskCoroutine
import java.io.File
import kotlinx.coroutines.coroutineScope

/**
 * Uploads the picked avatar (uploadProfileImage). The image's address arrives in loadingState,
 * whose observer then saves it with the user info.
 */
suspend fun StateViewModel.uploadAvatar(file: File) = coroutineScope {
    ComicTaskCoroutine(file, this@uploadAvatar, null, 2).invoke(this)
}

/** Sends AppApplication.userInfo (updateUserInfoUpdate); the saved user arrives in userInfoLiveData. */
suspend fun StateViewModel.updateUserInfo() = coroutineScope {
    BackgroundTaskCoroutine(2, this@updateUserInfo).invoke(this)
}
