/*
 * Runs one of ten deferred actions chosen by an integer code, and casts the single untyped payload
 * to the type that code expects. Codes 1 to 8 do the following: clear a pending text-view action,
 * open a toolbar overflow menu, run a constraint-checked delegate worker, drain a worker queue,
 * notify animation-task listeners, complete or dispose reactive holders, and click a button inside
 * a text input layout. Code 0 lays out and expands a tap-target highlight. Any other code fails a
 * task with a timeout. The caller must pair each code with an object of the matching type, or the
 * cast throws ClassCastException.
 */
package app.dispatch2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.nova.callbacks.AutoTextView
import work.ResultFailure
import work.ResultRetry
import work.WorkLogger
import lottieutil.LottieLogger
import workimpl.WorkManagerImpl
import com.google.android.gms.common.api.internal.u_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.textfield.TextInputLayout
import taskutil.ResourceUtils
import constraints.WorkConstraintsTracker
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import taskqueue.QueueItem
import taskqueue.WorkerQueue
import lottie.LottieTask
import text.Strings
import rx.CompletableHolder
import rx.DisposableHolder

/**
 * Runs one of several posted actions on [action], chosen by [actionID].
 */
class ActionRunnable(
    val actionID: Int,
    val action: Any,
) : Runnable {
    override fun run() {
        when (actionID) {
            1 -> {
                // Clears pendingAction before calling drawableStateChanged, so the drawable
                // refresh runs with no action recorded as pending.
                val cl = action as AutoTextView
                cl.pendingAction = null
                cl.drawableStateChanged()
            }
            2 -> { // Toolbar
                val toolbar = action as Toolbar
                // Both the Toolbar field and its nested field may be null, and the overflow menu
                // is shown only when both are present.
                val menuView = toolbar.a
                if (menuView != null) {
                    val op = menuView.t
                    op?.showOverflowMenu()
                }
            }
            3 -> {
                val worker = action as ConstraintTrackingWorker
                // Reads the delegate worker's class name from the input data under this fixed key.
                // An empty or missing name skips to the final else branch, which logs an error and
                // sets ResultFailure.
                val className = worker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                if (!TextUtils.isEmpty(className)) {
                    // The factory builds the delegate from the application context, the class name
                    // and worker.f. A null result means there is no delegate, and the work ends in
                    // ResultFailure after a debug log.
                    worker.j = worker.getWorkerFactory().createWorker(
                        worker.getApplicationContext(),
                        className!!,
                        worker.f,
                    )
                    if (worker.j == null) {
                        WorkLogger.get().debug(ConstraintTrackingWorker.k, "No worker to delegate to.")
                        val future = worker.i
                        future.set(ResultFailure())
                    } else {
                        val workDatabase = WorkManagerImpl.getInstance(worker.getApplicationContext()).workDatabase
                        // Looks up the WorkSpec by this worker's id. If no row is found, the work
                        // fails instead of running the delegate.
                        val workSpec = workDatabase.workSpecDao().getWorkSpec(worker.getId().toString())
                        if (workSpec == null) {
                            val future = worker.i
                            future.set(ResultFailure())
                        } else {
                            // The tracker gets this worker as its callback and only this one
                            // WorkSpec, so areConstraintsMet answers for this single id.
                            val workConstraintsTracker =
                                WorkConstraintsTracker(
                                    worker.getApplicationContext(),
                                    worker.getTaskExecutor(),
                                    worker,
                                )
                            workConstraintsTracker.updateWorkSpecs(Collections.singletonList(workSpec))
                            if (workConstraintsTracker.areConstraintsMet(worker.getId().toString())) {
                                WorkLogger.get().debug(ConstraintTrackingWorker.k, Strings.concat("Constraints met for delegate ", className))
                                try {
                                    // The delegate's future gets a listener that runs on the
                                    // background executor. The u_2 instance is built from the
                                    // worker, the code 8 and that future.
                                    val future = worker.j!!.startWork()
                                    future.addListener(
                                        u_2(worker, 8, future),
                                        worker.backgroundExecutor,
                                    )
                                } catch (t: Throwable) {
                                    // If startWork throws, the outcome depends on worker.h, read
                                    // while holding the worker.g lock. When h is set the result is
                                    // ResultRetry, otherwise ResultFailure.
                                    val logger = WorkLogger.get()
                                    logger.debug(ConstraintTrackingWorker.k, Strings.surround("Delegated worker ", className, " threw exception in startWork."), t)
                                    val lock = worker.g
                                    synchronized(lock) {
                                        if (worker.h) {
                                            WorkLogger.get().debug(ConstraintTrackingWorker.k, "Constraints were unmet, Retrying.")
                                            val future = worker.i
                                            future.set(ResultRetry())
                                        } else {
                                            val future = worker.i
                                            future.set(ResultFailure())
                                        }
                                    }
                                }
                            } else {
                                // Unmet constraints do not fail the work; ResultRetry is set
                                // instead, and the delegate is never started.
                                WorkLogger.get().debug(
                                    ConstraintTrackingWorker.k,
                                    Strings.surround("Constraints not met for delegate ", className, ". Requesting retry."),
                                )
                                val future = worker.i
                                future.set(ResultRetry())
                            }
                        }
                    }
                } else {
                    WorkLogger.get().error(ConstraintTrackingWorker.k, "No worker to delegate to.")
                    val future = worker.i
                    future.set(ResultFailure())
                }
            }
            4 -> {
                // Drains the queue on this thread. Each pass takes the next item under the queue's
                // lock, and run returns once nextTask yields null.
                while (true) {
                    val queue = action as WorkerQueue
                    val item: QueueItem?
                    synchronized(queue) {
                        item = queue.nextTask()
                    }
                    if (item == null) {
                        return
                    }
                    // An item without a task throws NullPointerException here, before any logging.
                    val task = item.task!!

                    val queue2 = action as WorkerQueue
                    val startNanos: Long
                    // Timing is measured only when FINE logging is on. Otherwise startNanos is -1
                    // and is never read.
                    val loggingOn = WorkerQueue.logger.isLoggable(Level.FINE)
                    if (loggingOn) {
                        startNanos = System.nanoTime()
                        ResourceUtils.log(item, task, "starting")
                    } else {
                        startNanos = -1
                    }

                    try {
                        WorkerQueue.runTask(queue2, item)
                    } catch (t: Throwable) {
                        // Hand the queue back to the executor before rethrowing
                        try {
                            (queue2.backend.executor as ThreadPoolExecutor).execute(this)
                            // The rethrow happens after this runnable has been resubmitted, and
                            // the finally block logs the failed run's duration before the
                            // exception leaves run.
                            throw t
                        } finally {
                            if (loggingOn) {
                                val completionInfo =
                                    "failed a run in " + ResourceUtils.formatDuration(
                                        System.nanoTime() - startNanos,
                                    )
                                ResourceUtils.log(item, task, completionInfo)
                            }
                        }
                    }

                    // A successful run logs its elapsed time. For example, start 1,000 ns and end
                    // 501,000 ns gives formatDuration(500000).
                    if (loggingOn) {
                        val completionInfo =
                            "finished run in " + ResourceUtils.formatDuration(System.nanoTime() - startNanos)
                        ResourceUtils.log(item, task, completionInfo)
                    }
                }
            }
            5 -> {
                val lottieTask = action as LottieTask
                // Nothing happens while the task has no result yet.
                if (lottieTask.result != null) {
                    val lottieResult = lottieTask.result
                    val result = lottieResult!!.value
                    if (result != null) {
                        val task = action

                        synchronized(task) {
                            // Each listener list is copied while holding the task's lock, so the
                            // loop runs over a snapshot even if the list changes. Listeners are
                            // still called while that lock is held.
                            val l = ArrayList(task.successListeners)

                            val count = l.size

                            for (i in 0 until count) {
                                val listener = l[i]
                                listener.onResult(result)
                            }
                        }
                    } else {
                        val result1 = lottieResult.exception
                        val task = action

                        synchronized(task) {
                            val names = ArrayList(task.failureListeners)
                            // With no failure listeners, the exception is only logged as a warning
                            // and run returns.
                            if (names.isEmpty()) {
                                LottieLogger.warning("Lottie encountered an error but no failure listener was added:", result1)
                                return
                            }

                            val count = names.size

                            for (i in 0 until count) {
                                val listener = names[i]
                                listener.onResult(result1)
                            }
                        }
                    }
                }
            }
            6 -> {
                val j = action as CompletableHolder
                try {
                    // onComplete runs first, and the finally block disposes the disposable even
                    // when onComplete throws.
                    j.observer.onComplete()
                } finally {
                    j!!.disposable.dispose()
                }
            }
            7 -> {
                action as DisposableHolder
                action!!.disposable.dispose()
            }
            8 -> {
                val b = action as TextInputLayout
                // Clicks the nested button, then jumps its drawables straight to the current state
                // so no state-change animation plays.
                val materialRadioButton = b!!.c.g
                materialRadioButton!!.performClick()
                materialRadioButton!!.jumpDrawablesToCurrentState()
            }
            0 -> {
                val expandedTapTarget = action as TapTargetRequest
                val originalParent = expandedTapTarget!!.parent
                val tapTargetView = expandedTapTarget!!.view

                // Re-set the tapTarget bounds before the animation begins
                val target = tapTargetView!!.targetBounds
                // A target without bounds throws IllegalStateException instead of laying out from
                // stale values.
                val bounds = expandedTapTarget!!.target.bounds
                if (bounds == null) {
                    throw IllegalStateException("Requesting bounds that are not set! Make sure your target is ready")
                }
                target.set(bounds)

                val location = IntArray(2)
                tapTargetView!!.getLocationOnScreen(location)
                // Subtracts the view's on-screen position from the bounds. For example, a left
                // edge of 300 with the view at screen x 100 becomes 200.
                tapTargetView!!.targetBounds.offset(-location[0], -location[1])

                if (originalParent != null) {
                    val wm = expandedTapTarget!!.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val metrics = DisplayMetrics()
                    wm.getDefaultDisplay().getMetrics(metrics)

                    val visibility = Rect()
                    originalParent.getWindowVisibleDisplayFrame(visibility)

                    val parentLocation = IntArray(2)
                    originalParent.getLocationInWindow(parentLocation)
                    // Top and bottom are replaced with the parent's window position and height, so
                    // only left and right come from the visible display frame.
                    visibility.top = parentLocation[1]
                    visibility.bottom = visibility.top + originalParent.getHeight()

                    val parentBottom = visibility.bottom

                    // With clampToDisplay, the boundaries are kept between 0 and the display
                    // height. For example, a parent spanning 1,900 to 2,300 on a 2,000-pixel
                    // display gives topBoundary 1,900 and bottomBoundary 2,000.
                    if (expandedTapTarget!!.clampToDisplay) {
                        tapTargetView!!.topBoundary = Math.max(0, visibility.top)
                        tapTargetView!!.bottomBoundary = Math.min(
                            visibility.bottom,
                            metrics.heightPixels,
                        )
                    } else {
                        tapTargetView!!.topBoundary = visibility.top
                        tapTargetView!!.bottomBoundary = parentBottom
                    }
                }

                val drawable = tapTargetView!!.target.icon
                if (tapTargetView!!.tintTarget && drawable != null) {
                    // The tinted bitmap is built once, at the drawable's intrinsic size, and
                    // reused while it is non-null. SRC_ATOP paints the tint colour only over the
                    // icon's non-transparent pixels. The filter is cleared afterwards, so the
                    // drawable itself is left untinted.
                    if (tapTargetView!!.tintedTarget == null) {
                        tapTargetView!!.tintedTarget = Bitmap.createBitmap(
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888,
                        )
                        val c = Canvas(tapTargetView!!.tintedTarget)
                        drawable.setColorFilter(
                            PorterDuffColorFilter(
                                tapTargetView!!.tintPaint.getColor(),
                                PorterDuff.Mode.SRC_ATOP,
                            ),
                        )
                        drawable.draw(c)
                        drawable.setColorFilter(null)
                    }
                } else {
                    // Without tinting or without an icon, any earlier tinted bitmap is dropped.
                    tapTargetView!!.tintedTarget = null
                }
                tapTargetView!!.requestFocus()
                tapTargetView!!.textLayoutBounds = tapTargetView!!.getTextBounds()
                tapTargetView!!.outerCircleCenter = tapTargetView!!.getOuterCircleCenterPoint()

                val cx = tapTargetView!!.outerCircleCenter!![0]
                val cy = tapTargetView!!.outerCircleCenter!![1]
                val textRect = tapTargetView!!.textLayoutBounds
                val targetRect = target
                // Adds a 10 percent margin to the target radius. For example, targetRadius 40
                // gives outerRadius 44, and expandedBounds becomes an 88-pixel square around the
                // target centre.
                val outerRadius = (tapTargetView!!.targetRadius * 1.1f).toInt()

                val centerX = targetRect!!.centerX()
                val centerY = targetRect!!.centerY()
                val expandedBounds = Rect(centerX, centerY, centerX, centerY)
                expandedBounds!!.inset(-outerRadius, -outerRadius)

                val textTarget = TapTargetView.maxDistance(cx, cy, textRect)
                val textCenterTarget = TapTargetView.maxDistance(cx, cy, expandedBounds)
                // The outer circle radius is the larger of the two maxDistance results, one for
                // the text bounds and one for that square, measured from the outer circle centre,
                // plus circlePadding.
                val expandedTarget = Math.max(textTarget, textCenterTarget)
                tapTargetView!!.outerCircleRadius = expandedTarget + tapTargetView!!.circlePadding

                // The expand animation starts only when the view is not yet visible. Later runs
                // only recompute the geometry.
                if (!tapTargetView!!.visible) {
                    tapTargetView!!.dismissed = false
                    tapTargetView!!.expandAnimation!!.start()
                    tapTargetView!!.visible = true
                }
            }
            else -> {
                // trySetException fails the task only if it is still incomplete. The warning is
                // logged only when this timeout was the call that completed the task.
                if ((action as TaskCompletionSource<*>).trySetException(IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response")
                }
            }
        }
    }
}
