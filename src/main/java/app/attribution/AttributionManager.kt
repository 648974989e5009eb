/*
 * Turns the callback-based Android MeasurementManager calls registerSource, registerTrigger and
 * getMeasurementApiStatus into suspend functions. Each passes an executor that runs the callback
 * on whatever thread delivers it, plus an OutcomeReceiver built from the coroutine continuation. A
 * successful result resumes the caller, and an error is thrown from the suspend call.
 */
package app.attribution

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.compat.MeasurementCompat
import androidx.core.os.asOutcomeReceiver
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine

class AttributionManager(context: Context) {

    /**
     * The Java return type is a platform type, so assigning it to this non-null property makes
     * construction throw NullPointerException if the device returns no MeasurementManager.
     */
    val measurementManager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    suspend fun registerSource(uri: Uri,event: InputEvent){
        // Suspends until the outcome receiver resumes the continuation through the callback.
        suspendCancellableCoroutine<Any> { continuation->
            measurementManager.registerSource(uri,event, Executor { it.run() },continuation.asOutcomeReceiver())
        }
    }

    suspend fun registerAppSource(appSource: AppSourceRequest){
        suspendCancellableCoroutine<Unit> {
            MeasurementCompat.convertAppSource()
            throw NullPointerException()
        }
    }

    suspend fun registerWebSource(request: WebSourceRequest){
        suspendCancellableCoroutine<Unit> {
            MeasurementCompat.convertWebSource()
            throw NullPointerException()
        }
    }

    /**
     * Suspends until the receiver reports, as registerSource does, but only the URI is sent, with
     * no input event.
     */
    suspend fun registerTrigger(uri: Uri){
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(uri,Executor { it.run() },continuation.asOutcomeReceiver())
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRequest){
        suspendCancellableCoroutine<Unit> {
            MeasurementCompat.convertWebTrigger()
            throw NullPointerException()
        }
    }

    /**
     * The Int the receiver delivers becomes the return value, and an error it reports is thrown
     * here instead.
     */
    suspend fun getMeasurementApiStatus(): Int {
        return suspendCancellableCoroutine { continuation ->
            measurementManager.getMeasurementApiStatus(Executor { it.run() }, continuation.asOutcomeReceiver())
        }
    }
}
