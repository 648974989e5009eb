package products

import app.billing.BillingLifecycle

/**
 * The subscription product ids in plan order: the ids from the masterdata (BillingLifecycle.
 * subsProductIds, filled by the splash), or the default ids while none were loaded.
 */
object ProductCatalog {
    fun subscriptionIds(): ArrayList<String> =
        BillingLifecycle.subsProductIds.ifEmpty { BillingLifecycle.defaultSubsProductIds }
}
