/*
 * Process-wide hub that fans NetworkState events out through one PublishSubject, made on first use
 * by getSubject. listen exposes it as an Observable, and postErrorToMain passes a state to
 * TaskRunnable on the main looper.
 */
package app.network

import android.os.Handler
import android.os.Looper
import app.runner.TaskRunnable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.HashMap
import network.NetworkState

object RequestHub {
    val cache = HashMap<Any?, Any?>()

    /**
     * Created only in getSubject; a PublishSubject hands subscribers just the events emitted after
     * they subscribe.
     */
    private lateinit var subject: PublishSubject<NetworkState>

    /** Each activity's subscriptions to this hub, disposed together when it is destroyed. */
    val subscriptions = HashMap<Any, CompositeDisposable>()

    fun getSubject(): PublishSubject<NetworkState> {
        if (!this::subject.isInitialized) {
            this.subject = PublishSubject.create()
            subject.subscribeOn(AndroidSchedulers.mainThread())
        }
        return subject
    }

    fun listen(): Observable<NetworkState> = getSubject()

    fun postErrorToMain(noAdsPopup: NetworkState) {
        Handler(Looper.getMainLooper()).post(TaskRunnable(7, noAdsPopup))
    }
}
