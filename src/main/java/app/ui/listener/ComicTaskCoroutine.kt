/*
 * Runs one of seventeen short suspend bodies, picked by kind, over two untyped arguments that each
 * body casts to the types it needs. A call to invoke makes a copy through create and drives the
 * copy's invokeSuspend. That method keeps its progress in label: 0 means the body has not started,
 * 1 means it is waiting at its one suspension point, and any other value is rejected. Most bodies
 * start one suspending call, such as a repository request, a withContext or withTimeout block, or
 * a flow emit or collect. When that call returns, they update LiveData, shared app state or the
 * event tracker.
 */
package app.ui.listener

import android.net.Uri
import android.util.Log
import android.view.animation.Animation
import androidx.lifecycle.viewModelScope
import app.billing.BillingTimeoutCoroutine
import app.billing.BillingLifecycle as PurchaseBillingCoroutine
import app.collectors.SplashCollector
import app.context.ContextUtils
import app.continuation.TaskContinuation
import app.coroutines.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import app.databinding.ScrollBaseBinding
import app.dispatch.MainDispatcherHolder
import app.errors.UnexpectedResumeException
import analytics.AnalyticsTracker as EventBus
import app.flow.EventFlow
import app.functions.Action
import app.history.HistoryViewModel
import app.http.FileRequestBody
import app.http.HeadersBuilder
import app.http.MultipartPart
import app.measurement.MeasurementFutures
import app.mediatypes.MediaTypes
import app.prompt.StateViewModel
import app.quoting.QuotedStrings
import app.requests.Holder
import app.requests2.ClientRequest
import app.scope.CoroutineBuilders
import app.scope.TaskDispatchers
import splash.SplashViewModel
import app.store.UpdateInput
import app.subscription.SubscriptionFragment2
import app.subscription3.SubscriptionViewModel as SubscriptionHolder
import app.subscription3.SubscriptionViewModel
import app.task2.ComicViewModel2
import app.tasks.BackgroundTaskCoroutine
import app.tasks.SetStore
import app.text.StringBuilders
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.util.exceptionHandler as coroutineExceptionHandler
import app.util.productList
import app.util.runAnimation
import app.util.CoroutineResults
import app.util.ViewExt
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.model.TokenRequest
import com.ralledor.comiforge.data.model.request.ReportRequest
import com.ralledor.comiforge.data.model.request.TransactionRequest
import com.ralledor.comiforge.data.model.subs.UserInfo
import com.ralledor.comiforge.data.response.BaseResponse
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import com.ralledor.comiforge.ui.new_splash.SplashActivityNewUI
import com.ralledor.comiforge.ui.widget.WidgetComicView
import java.io.File

// Several coroutine bodies share this class; kind selects which one runs.
class ComicTaskCoroutine(
    val arg1: Any?,
    val arg2: Any?,
    completion: TaskContinuation?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Resume state shared by every branch. It is set to 1 just before the single suspending call,
     * so a later invokeSuspend with that call's result takes the resume path instead of starting
     * the work again.
     */
    var label = 0

    /**
     * Returns a new instance with the same two arguments and kind, plus the given completion. A
     * fresh instance starts with label 0, so each run begins at the top of its branch. Kind 16,
     * and any kind above 15 or below 0, all yield kind 16, which invokeSuspend sends to its else
     * branch just as it would the original kind.
     */
    fun create(value: Any?, completion: TaskContinuation?): Any = when (kind) {
        0 -> ComicTaskCoroutine(arg1, arg2, completion, 0)
        1 -> ComicTaskCoroutine(arg1, arg2, completion, 1)
        2 -> ComicTaskCoroutine(arg1, arg2, completion, 2)
        3 -> ComicTaskCoroutine(arg1, arg2, completion, 3)
        4 -> ComicTaskCoroutine(arg1, arg2, completion, 4)
        5 -> ComicTaskCoroutine(arg1, arg2, completion, 5)
        6 -> ComicTaskCoroutine(arg1, arg2, completion, 6)
        7 -> ComicTaskCoroutine(arg1, arg2, completion, 7)
        8 -> ComicTaskCoroutine(arg1, arg2, completion, 8)
        9 -> ComicTaskCoroutine(arg1, arg2, completion, 9)
        10 -> ComicTaskCoroutine(arg1, arg2, completion, 10)
        11 -> ComicTaskCoroutine(arg1, arg2, completion, 11)
        12 -> ComicTaskCoroutine(arg1, arg2, completion, 12)
        13 -> ComicTaskCoroutine(arg1, arg2, completion, 13)
        14 -> ComicTaskCoroutine(arg1, arg2, completion, 14)
        15 -> ComicTaskCoroutine(arg1, arg2, completion, 15)
        else -> ComicTaskCoroutine(arg1, arg2, completion, 16)
    }

    /**
     * Runs a fresh copy made by create with a null completion and starts it with Unit as the first
     * result. The scope itself is not handed to the body.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (create(scope, null) as ComicTaskCoroutine).invokeSuspend(Unit) }

    /**
     * Each branch follows one pattern. On label 0 it rethrows any failure carried in result, sets
     * label to 1 and starts its suspending call. If that call returns the suspension marker, the
     * marker is returned, and a later call resumes with label 1. There the failure check runs
     * again before the result is used. The method returns Unit, the call's result, or the marker.
     */
    suspend fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            // Runs the widget animation block on the main dispatcher and waits for it; the block's
            // own result is discarded.
            0 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    CoroutineResults.throwOnFailure(outcome)
                } else {
                    CoroutineResults.throwOnFailure(outcome)
                    // arg1 must be a WidgetComicView and arg2 an Animation, or the casts throw
                    // ClassCastException before label changes.
                    val block = WidgetAnimationCoroutine(arg1 as WidgetComicView, arg2 as Animation, null)
                    label = 1
                    if (CoroutineBuilders.withContext(MainDispatcherHolder.dispatcher, block) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 1 runs arg2 as a cleanup action whichever way readAll ends: after the read on
            // success, or before rethrowing a thrown failure. If readAll suspends, the action
            // waits for the resume. A failed result arriving on label 0 throws before the try, so
            // the action does not run then.
            1 -> {
                val call = arg2 as Action
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        CoroutineResults.throwOnFailure(outcome)
                    } catch (e: Throwable) {
                        call.invoke()
                        throw e
                    }
                } else {
                    CoroutineResults.throwOnFailure(outcome)
                    try {
                        val store = arg1 as SetStore
                        label = 1
                        outcome = SetStore.readAll(store)
                        if (outcome === suspended) return suspended
                    } catch (e: Throwable) {
                        call.invoke()
                        throw e
                    }
                }
                call.invoke()
                return Unit
            }
            // Kind 2 uploads the file in arg1 as a multipart part. Unless the server answers with
            // code 400, it stores the response data in the loading state of the view model held in
            // arg2.
            2 -> {
                val m = arg2 as StateViewModel
                val file = arg1 as File
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    CoroutineResults.throwOnFailure(outcome)
                } else {
                    CoroutineResults.throwOnFailure(outcome)
                    val mediaType = MediaTypes.parse("multipart/form-data")
                    val fileBody = FileRequestBody(mediaType, file, 0)
                    val repository = m.apiRepository
                    val fileName = file.name
                    // The disposition text is built from a fixed prefix and the part name "image"
                    // passed through QuotedStrings.append. When the file has a name, "; filename="
                    // follows, with the name passed through the same way.
                    val content = StringBuilders.create("form-data; name=")
                    QuotedStrings.append("image", content)
                    if (fileName != null) {
                        content.append("; filename=")
                        QuotedStrings.append(fileName, content)
                    }
                    val disposition = content.toString()
                    val headersBuilder = HeadersBuilder()
                    headersBuilder.add("Content-Disposition", disposition)
                    val headers = headersBuilder.build()
                    // A part must not carry its own Content-Type or Content-Length. These checks
                    // throw IllegalArgumentException if the built headers hold either, before any
                    // request is made.
                    if (headers.get("Content-Type") != null) {
                        throw IllegalArgumentException("Unexpected header: Content-Type")
                    }
                    if (headers.get("Content-Length") != null) {
                        throw IllegalArgumentException("Unexpected header: Content-Length")
                    }
                    val part = MultipartPart(headers, fileBody)
                    label = 1
                    outcome = repository.uploadProfileImage(part)
                    if (outcome === suspended) return suspended
                }
                val response = outcome as BaseResponse<*>
                // Any code other than 400 counts as success, including other error codes. A null
                // data field then throws NullPointerException from the !! before setValue runs.
                if (response.code != 400) {
                    m.loadingState.setValue(response.data!!)
                }
                return Unit
            }
            // Kind 3 handles a purchase list from arg1 for the billing object in arg2. It skips
            // the list when it is empty or equal to the list already held in the shared
            // productList.
            3 -> {
                val viewModel = arg2 as PurchaseBillingCoroutine
                val list = arg1 as List<*>
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    CoroutineResults.throwOnFailure(outcome)
                } else {
                    CoroutineResults.throwOnFailure(outcome)
                    val productDetails = list
                    // productList is a top-level value, so two calls with equal lists pass this
                    // check only once. For example, receiving the same one-purchase list twice
                    // emits and posts only on the first call, because productList is replaced
                    // before the emit.
                    if (productList == productDetails || productDetails.isEmpty()) return Unit
                    productList = productDetails
                    label = 1
                    // The result of emit is not checked for suspension.
                    viewModel.pendingQueue.emit(list as List<com.android.billingclient.api.Purchase>)
                }
                // Reached both straight after emit and on resume. The list is posted to
                // purchaseStateLiveData and also sent to the event tracker.
                viewModel.purchaseStateLiveData.postValue(list as List<com.android.billingclient.api.Purchase>)
                EventBus.post(52, list)
                return Unit
            }
            // Kind 4 calls the suspend function in arg1 with arg2 as an UpdateInput. It returns
            // the result unchanged, suspension marker included, so the caller sees exactly what
            // the block returned. On resume, the value passed in becomes the result.
            4 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    CoroutineResults.throwOnFailure(outcome)
                } else {
                    CoroutineResults.throwOnFailure(outcome)
                    val block = arg1 as suspend (Any?) -> Any?
                    val input = arg2 as UpdateInput
                    label = 1
                    outcome = block.invoke(input)
                }
                return outcome
            }
            // Same as kind 4, except the argument comes from the ObjectRef in arg2.
            5 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    CoroutineResults.throwOnFailure(outcome)
                } else {
                    CoroutineResults.throwOnFailure(outcome)
                    val block = arg1 as suspend (Any?) -> Any?
                    // Only the holder's element is passed on, and it is read once before
                    // suspending.
                    val value = (arg2 as kotlin.jvm.internal.Ref.ObjectRef<*>).element
                    label = 1
                    outcome = block.invoke(value)
                }
                return outcome
            }
            // Kind 6 loads billing products for the fragment in arg1 under a ten-second limit. It
            // turns any Exception caught here into an error screen instead of letting it escape.
            6 -> {
                val fragment = arg1 as SubscriptionFragment2
                var error: Exception? = null
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        CoroutineResults.throwOnFailure(outcome)
                        return Unit
                    } catch (e: Exception) {
                        error = e
                    }
                } else {
                    CoroutineResults.throwOnFailure(outcome)
                    try {
                        // The block gets arg2 as a map and the fragment. If it completes without
                        // suspending, or resumes without a failure, the branch returns Unit and
                        // the error handling below is skipped.
                        val timeout = 10.toDuration(DurationUnit.SECONDS)
                        val block = BillingTimeoutCoroutine(arg2 as Map<*, *>, fragment, null, 2)
                        label = 1
                        if (CoroutineBuilders.withTimeout(timeout, block) === suspended) {
                            return suspended
                        }
                        return Unit
                    } catch (e: Exception) {
                        error = e
                    }
                }
                // This is reached only after an exception. The loading view is passed to ViewExt.gone,
                // the subscription list is animated, and a message is shown to the user.
                Log.e("BILLING", "initBillingSource: Error processing products", error)
                // Both bindings are cast to ScrollBaseBinding, so this path needs the fragment's
                // binding to be of that type. The fragment must also be attached, since
                // requireContext throws IllegalStateException otherwise.
                val loadingView = (fragment.binding as ScrollBaseBinding).loadingView
                ViewExt.gone(loadingView)
                val viewSubs = (fragment.binding as ScrollBaseBinding).viewSubs
                viewSubs.runAnimation(fragment.requireContext())
                ViewExt.toast(fragment.requireContext(), "These are no products available, please try a gain")
                return Unit
            }
            // Kinds 7, 10, 11 and 13 start one call and finish with Unit, ignoring the call's
            // result once it returns. Kind 7 sends the ReportRequest in arg2 through the
            // repository of the view model in arg1.
            7 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    CoroutineResults.throwOnFailure(outcome)
                } else {
                    CoroutineResults.throwOnFailure(outcome)
                    val repository = (arg1 as ComicViewModel2).apiRepository
                    val request = arg2 as ReportRequest
                    label = 1
                    if (repository.sendReport(request) === suspended) return suspended
                }
                return Unit
            }
            // Kind 8 sends the transaction list. When the response code is 0, it stores the
            // returned user info in AppApplication.userInfo and posts the data to the event
            // tracker; any other code is ignored.
            8 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    CoroutineResults.throwOnFailure(outcome)
                } else {
                    CoroutineResults.throwOnFailure(outcome)
                    val repository = (arg1 as MainActivityViewModel).apiRepository
                    val list = arg2 as ArrayList<*>
                    label = 1
                    outcome = repository.transaction(list as List<TransactionRequest>)
                    if (outcome === suspended) return suspended
                }
                val response = outcome as BaseResponse<*>
                if (response.code == 0) {
                    // data is cast with as UserInfo?, so null data is stored as null here. The !!
                    // on the next line then throws NullPointerException after the field has
                    // already been cleared.
                    AppApplication.userInfo = response.data as UserInfo?
                    EventBus.post(36, response.data!!)
                }
                return Unit
            }
            // Kind 9 collects the purchases flow of arg1 into a SplashCollector bound to the
            // activity in arg2. It returns the suspension marker after collect, whether or not
            // collect itself suspended.
            9 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    CoroutineResults.throwOnFailure(outcome)
                    // A resume with a successful result ends in UnexpectedResumeException; a
                    // failed result is rethrown one line earlier.
                    throw UnexpectedResumeException(1)
                }
                CoroutineResults.throwOnFailure(outcome)
                val holder = (arg1 as PurchaseBillingCoroutine)
                if (holder != null) {
                    val collector = SplashCollector(1, arg2 as SplashActivityNewUI)
                    label = 1
                    (holder.purchases as EventFlow).collect(collector)
                    return suspended
                }
                return Unit
            }
            // Kind 10 wraps the token string in arg2 in a TokenRequest and sends it through the
            // splash view model's repository.
            10 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    CoroutineResults.throwOnFailure(outcome)
                } else {
                    CoroutineResults.throwOnFailure(outcome)
                    val viewModel = arg1 as SplashViewModel
                    val repository = viewModel.apiRepository
                    val request = TokenRequest(arg2 as String)
                    label = 1
                    if (repository.sendFirebaseMessagingToken(request) === suspended) return suspended
                }
                return Unit
            }
            // Kind 11 sends the transaction list as kind 8 does, but does nothing with the
            // response.
            11 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    CoroutineResults.throwOnFailure(outcome)
                } else {
                    CoroutineResults.throwOnFailure(outcome)
                    val viewModel = arg1 as SplashViewModel
                    val repository = viewModel.apiRepository
                    val body = arg2 as ArrayList<*>
                    label = 1
                    if (repository.transaction(body as List<TransactionRequest>) === suspended) return suspended
                }
                return Unit
            }
            // Kind 12 looks up the promotion code in arg2 and publishes the response data. When
            // that data is true, it starts a background task on the view model's scope.
            12 -> {
                val viewModel = arg1 as HistoryViewModel
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    CoroutineResults.throwOnFailure(outcome)
                } else {
                    CoroutineResults.throwOnFailure(outcome)
                    val repository = viewModel.apiRepository
                    val code = arg2 as String
                    label = 1
                    outcome = repository.getPromotionCode(code)
                    if (outcome === suspended) return suspended
                }
                val response = outcome as BaseResponse<*>
                viewModel.promotionCodeState.setValue(response.data!!)
                // The data must be a non-null Boolean. A null throws from the !! above before
                // anything is published. A non-Boolean value throws ClassCastException here, after
                // setValue has already run.
                val enabled = response.data!!
                if (enabled as Boolean) {
                    val scope = viewModel.viewModelScope
                    val io = TaskDispatchers.io
                    val handler = coroutineExceptionHandler
                    // The launch runs on the io dispatcher combined with the shared exception
                    // handler. It is not awaited: this branch returns Unit right after starting
                    // it.
                    CoroutineBuilders.launch(
                        scope,
                        ContextUtils.plus(io, handler),
                        BackgroundTaskCoroutine(viewModel, null, 11),
                        2
                    )
                }
                return Unit
            }
            // Kind 13 registers the Uri in arg2 as a trigger with the manager of the
            // MeasurementFutures in arg1.
            13 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    CoroutineResults.throwOnFailure(outcome)
                } else {
                    CoroutineResults.throwOnFailure(outcome)
                    val manager = (arg1 as MeasurementFutures).manager
                    val uri = arg2 as Uri
                    label = 1
                    if (manager.registerTrigger(uri) === suspended) return suspended
                }
                return Unit
            }
            // Kind 14 sends the list and, on code 0, stores the user info, posts true to
            // transactionState and sends the data to the event tracker. Any other code posts
            // false.
            14 -> {
                val viewModel = arg1 as SubscriptionHolder
                // transactionState is read before the label check, so it comes from the same view
                // model on both the first call and the resume.
                val state = viewModel.transactionState
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    CoroutineResults.throwOnFailure(outcome)
                } else {
                    CoroutineResults.throwOnFailure(outcome)
                    val repository = viewModel.apiRepository
                    val list = arg2 as ArrayList<*>
                    label = 1
                    outcome = repository.transaction(list as List<TransactionRequest>)
                    if (outcome === suspended) return suspended
                }
                val response = outcome as BaseResponse<*>
                if (response.code == 0) {
                    AppApplication.userInfo = response.data as UserInfo?
                    state.postValue(true)
                    EventBus.post(36, response.data!!)
                } else {
                    response.message
                    state.postValue(false)
                }
                return Unit
            }
            // Kind 15 fetches the ClientRequest in arg2 with the client of the Holder in arg1.
            // Like kinds 4 and 5, it returns the result or the marker as is.
            15 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    CoroutineResults.throwOnFailure(outcome)
                } else {
                    CoroutineResults.throwOnFailure(outcome)
                    val client = (arg1 as Holder).client
                    val request = arg2 as ClientRequest
                    label = 1
                    outcome = client.fetch(request)
                }
                return outcome
            }
            else -> {
                // Catches every kind outside 0 to 15 and behaves like kind 14, except that arg2
                // only needs to be a List, where kind 14 requires an ArrayList.
                val viewModel = arg1 as SubscriptionViewModel
                val state = viewModel.transactionState
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    CoroutineResults.throwOnFailure(outcome)
                } else {
                    CoroutineResults.throwOnFailure(outcome)
                    val repository = viewModel.apiRepository
                    val list = arg2 as List<*>
                    label = 1
                    outcome = repository.transaction(list as List<TransactionRequest>)
                    if (outcome === suspended) return suspended
                }
                val response = outcome as BaseResponse<*>
                if (response.code == 0) {
                    AppApplication.userInfo = response.data as UserInfo?
                    state.postValue(true)
                    EventBus.post(36, response.data!!)
                } else {
                    response.message
                    state.postValue(false)
                }
                return Unit
            }
        }
    }
}
