package app.billing

/**
 * Runs queryPurchaseHistory; BillingTaskCoroutine kind 0 calls it once billing is set up.
 */
internal fun BillingLifecycle.runBillingTask() {
    run {
        queryPurchaseHistory()
    }
}
