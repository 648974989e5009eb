package app.util

import android.content.Context

/**
 * The price of a subscription plan per billing period, as "4 USD/month": price is the whole part of
 * the phase price and period the ISO 8601 billing period of the Play Billing pricing phase
 * (P1W, P1M, P3M, P6M, P1Y).
 */
fun getPriceSuffix(context: Context, period: String, currencyCode: String, price: Int): String {
    val unit = when (period) {
        "P1W" -> "week"
        "P1M" -> "month"
        "P3M" -> "3 months"
        "P6M" -> "6 months"
        "P1Y" -> "year"
        else -> period
    }
    return "$price $currencyCode/$unit"
}
