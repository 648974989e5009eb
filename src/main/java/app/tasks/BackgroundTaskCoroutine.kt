/*
 * Runs one of fifteen numbered coroutine bodies, or a default body, chosen by caseIndex. Each body
 * casts capturedArg to the type it needs, so a wrong pairing fails with a ClassCastException.
 * Several bodies fetch user info through an apiRepository and store it in AppApplication.userInfo;
 * some of them also post it through AppEvents or LiveData. Other bodies collect billing purchases,
 * show the keyboard, await a Deferred, refresh tags or play a delayed hint animation. execute
 * returns a value for cases 3 and 13 and Unit for the rest, and both invoke forms just call it.
 */
package app.tasks

import app.task2.ComicViewModel2
import com.ralledor.comiforge.ui.create.freemodel.btnCreateScene
import app.animation.TimelineLayoutManager
import app.billing.PurchaseCollector
import app.collect.PremiumCollector
import app.collect.UpgradeCollector
import analytics.AnalyticsTracker as AppEvents
import app.history.HistoryViewModel
import app.comic.contest.HomeFragment
import app.comic.contest.TagAdapterRefreshJob
import app.subscription2.SubscriptionFragment as PremiumFragment
import app.prompt.EditPromptDialog
import app.prompt.StateViewModel
import app.scene.SceneUseCaseHolder
import splash.SplashViewModel
import app.subs.SubscriptionFragment
import app.subscription3.SubscriptionFragment as UpgradeFragment
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.subs.UserInfo
import com.ralledor.comiforge.ui.create.freemodel.FreeComicCreateActivity
import com.ralledor.comiforge.ui.home.ComicViewModel
import com.ralledor.comiforge.ui.main.MainActivityViewModel
import com.ralledor.comiforge.ui.showcase.ComicShowCaseActivity
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import app.util.ViewExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Runs one of several coroutine bodies, picked by caseIndex.
class BackgroundTaskCoroutine(
    private val caseIndex: Int,
    private val capturedArg: Any?,
) : suspend (CoroutineScope) -> Unit {
    suspend fun execute(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                val model = capturedArg as LockedCache
                val worker = model.source
                // The sync is skipped only when the source is both read-only and not open. A
                // writable source, or a read-only one that is open, still syncs.
                if (!(worker.isReadOnly() && !worker.isOpen())) {
                    model.syncer.sync()
                }
            }
            1 -> {
                val dialog = capturedArg as EditPromptDialog
                // The 500 ms wait comes before the binding is read, and after it the binding must
                // be non-null or the !! throws.
                delay(500L)
                val binding = dialog.binding!!
                binding.edtPrompt.requestFocus()
                // The cursor goes after the last character: a 12-character prompt gets selection
                // index 12.
                binding.edtPrompt.setSelection(binding.edtPrompt.length())
                val imm = dialog.requireContext().getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(binding.edtPrompt, 1)
            }
            2 -> {
                val activity = capturedArg as StateViewModel
                // The current userInfo must be non-null here. A 400 response leaves both the
                // global and the LiveData unchanged.
                val response = activity.apiRepository.updateUserInfoUpdate(AppApplication.userInfo!!)
                if (response.code != 400) {
                    AppApplication.userInfo = response.data!! as UserInfo
                    activity.userInfoLiveData.setValue(response.data!!)
                }
            }
            3 -> {
                val dispatcher = capturedArg as Deferred<*>
                // Suspends until the Deferred completes, then returns its value or rethrows its
                // failure.
                return dispatcher.await()
            }
            4 -> {
                val activity = capturedArg as SubscriptionFragment
                // This coroutine stays suspended in collect for as long as the purchases stream is
                // collected.
                activity.billingClientLifecycle.purchases.collect(PurchaseCollector(4, activity))
            }
            5 -> {
                val binding = (capturedArg as ComicViewModel2).apiRepository.getUserInfo()
                val data = binding.data as UserInfo?
                AppApplication.userInfo = data
                AppEvents.post(36, data!!)
            }
            6 -> {
                val activity = capturedArg as FreeComicCreateActivity
                // Premium users never see the hint. The flag is still set for them.
                if (AppApplication.isPremium) {
                    activity.sharedPreferences.firstDoneCreateScene = true
                    return Unit
                }
                // Later runs only mark the flag; the hint plays on the first run, after a 10
                // second wait.
                if (activity.sharedPreferences.firstDoneCreateScene) {
                    activity.sharedPreferences.firstDoneCreateScene = true
                    return Unit
                }
                delay(10000L)
                val view = activity.binding.hintView
                val anim = AnimationUtils.loadAnimation(view.context, R.anim.beat)
                // The animation runs in a new IO scope that is not tied to this coroutine, so
                // cancelling this coroutine does not stop it.
                CoroutineScope(Dispatchers.IO).launch {
                    TimelineLayoutManager(view, anim, null, 0).invoke(this)
                }
                ViewExt.gone(activity.binding.btnCreateScene)
                activity.sharedPreferences.firstDoneCreateScene = true
            }
            7 -> {
                val fragment = capturedArg as HomeFragment
                // The tag refresh runs on the main dispatcher, and this case resumes only after it
                // finishes.
                withContext(Dispatchers.Main) {
                    TagAdapterRefreshJob(fragment).invoke(this)
                }
            }
            8 -> {
                val binding = (capturedArg as ComicViewModel).apiRepository.getUserInfo()
                val data = binding.data as UserInfo?
                AppApplication.userInfo = data
                AppEvents.post(36, data!!)
            }
            9 -> {
                val binding = (capturedArg as MainActivityViewModel).apiRepository.getUserInfo()
                // A 400 code or null data leaves userInfo untouched and posts nothing, unlike
                // cases 5 and 8.
                if ((binding.code != 400) && (binding.data != null)) {
                    val data = binding.data as UserInfo?
                    AppApplication.userInfo = data
                    AppEvents.post(36, data!!)
                }
            }
            10 -> {
                val viewModel = capturedArg as SplashViewModel
                val response = viewModel.apiRepository.getUserInfo()
                // The whole response, failed ones included, is posted to updates whatever its
                // code.
                AppApplication.userInfo = response.data as UserInfo?
                viewModel.updates.postValue(response)
            }
            11 -> {
                val binding = (capturedArg as HistoryViewModel).apiRepository.getUserInfo()
                AppApplication.userInfo = binding.data as UserInfo?
            }
            12 -> {
                // The 30-second wait comes before the activity is read. Case 6 waits 10 seconds.
                delay(30000L)
                val activity = capturedArg as ComicShowCaseActivity
                val view = activity.binding.hintView
                val anim = AnimationUtils.loadAnimation(view.context, R.anim.beat)
                CoroutineScope(Dispatchers.IO).launch {
                    TimelineLayoutManager(view, anim, null, 0).invoke(this)
                }
            }
            13 -> {
                val holder = capturedArg as SceneUseCaseHolder
                // The case returns whatever the use case produces, instead of Unit.
                return holder.useCase.execute()
            }
            14 -> {
                val activity = capturedArg as PremiumFragment
                activity.billingClientLifecycle.purchases.collect(PremiumCollector(7, activity))
            }
            else -> {
                val fragment = capturedArg as UpgradeFragment
                // Any index outside 0 to 14, negatives included, reaches this branch.
                fragment.billingClientLifecycle.purchases.collect(UpgradeCollector(9, fragment))
            }
        }
        return Unit
    }

    /** The three-argument form its callers launch: the target, an unused continuation, then the case. */
    constructor(capturedArg: Any?, completion: kotlin.coroutines.Continuation<*>?, caseIndex: Int) : this(caseIndex, capturedArg)

    /** Runs the case as a launched coroutine body. */
    override suspend fun invoke(scope: CoroutineScope) {
        execute(scope)
    }

    /** Runs the case in a scope of its own, for callers already inside a coroutine. */
    suspend operator fun invoke() {
        kotlinx.coroutines.coroutineScope { execute(this) }
    }
}
