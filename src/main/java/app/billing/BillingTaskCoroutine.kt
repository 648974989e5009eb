package app.billing

import app.tasks.BackgroundTaskCoroutine

/**
 * Hands queryPurchaseHistory to BackgroundTaskCoroutine.run instead of calling it directly.
 */
internal fun BillingLifecycle.runBillingTask() {
    BackgroundTaskCoroutine.run {
        queryPurchaseHistory()
    }
}
