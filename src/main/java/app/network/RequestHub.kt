package app.network

import android.os.Handler
import android.os.Looper
import app.runner.TaskRunnable
import java.util.HashMap

object RequestHub {
    val cache = HashMap<Any?, Any?>()

    private lateinit var subject: F7.b_2

    fun getSubject(): F7.b_2 {
        if (!this::subject.isInitialized) {
            this.subject = F7.b_2()
            subject.subscribeOn(k7.b_2.a)
        }
        return subject
    }

    fun postErrorToMain(noAdsPopup: NoAdsPopup) {
        Handler(Looper.getMainLooper()).post(TaskRunnable(7, noAdsPopup))
    }
}
