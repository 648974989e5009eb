package app.subscription

/**
 * A plan as SubscriptionFragment2 lists it before the billing library answers: product id, title
 * and the price shown for it.
 */
data class MockProductDetails(
    val productId: String,
    val title: String,
    val oneTimePurchasePrice: String
)
