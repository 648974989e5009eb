/*
 * Immutable holder of order, product, purchase time and token, each nullable, plus a required
 * quantity.
 */
package com.ralledor.comiforge.data.model.request

data class TransactionRequest(
    val orderId: String?,
    val productId: String?,
    val purchaseTime: Long?,
    val purchaseToken: String?,
    val quantity: Int,
)
