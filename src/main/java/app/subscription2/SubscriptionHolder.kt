package app.subscription2

/**
 * The subscription screens' view model (transactionState, apiRepository) under the name
 * ComicTaskCoroutine kind 14 casts to; ActionCallback passes app.subscription3.SubscriptionViewModel.
 */
typealias SubscriptionHolder = app.subscription3.SubscriptionViewModel

/**
 * The view model of SubscriptionFragment and PremiumFragment; ActionCallback reads it as
 * app.subscription3.SubscriptionViewModel.
 */
typealias SubscriptionPopup = app.subscription3.SubscriptionViewModel
