/*
 * Models one subscription product offer, with its billing period, generation count, price and
 * display text.
 */
package com.ralledor.comiforge.data.model.subs

/**
 * Equality and copy cover every field; only descriptions, textHighlight and pricePerCreation can
 * be reassigned after construction.
 */
data class ProductSubs(
    val id: Int,
    val storeProductId: String,
    var descriptions: String,
    val periodType: String,
    val periodNumber: Int,
    val generationNumber: Int,
    val price: Float,
    val type: String,
    val imageUrl: String,
    val selling: Boolean,
    var textHighlight: String,
    var pricePerCreation: String? = null,
    val displayOrder: String? = null,
    val createdAt: String? = null,
    val updateAt: String? = null
)
