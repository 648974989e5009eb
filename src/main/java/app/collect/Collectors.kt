package app.collect

/**
 * Collects BillingLifecycle.purchases for app.subscription2.SubscriptionFragment
 * (BackgroundTaskCoroutine kind 14): ActionCallback's FlowCollector sends the stored transactions
 * once a purchase matches a known subscription product.
 */
typealias PremiumCollector = app.nova.callbacks.ActionCallback

/**
 * Collects BillingLifecycle.purchases for app.subscription3.SubscriptionFragment (the one-time
 * packs; BackgroundTaskCoroutine's last kind): MultiCallback's FlowCollector asks the view model to
 * send the transactions when a purchase matches a known product.
 */
typealias UpgradeCollector = app.nova.callbacks.MultiCallback
