package app.subscription

/**
 * The lightning (one-time packs) page of the shop, InAppPurchaseShopActivity's second tab: the
 * one-time screen of app.subscription3 under the name the shop's pager and the injector use.
 */
class SubscriptionFragment : app.subscription3.SubscriptionFragment()
