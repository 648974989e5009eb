/*
 * Immutable pair of a SubtractLightningType and an optional platform string that may be null.
 */
package com.ralledor.comiforge.data.model.request

import com.ralledor.comiforge.data.enums.SubtractLightningType

data class SubtractLightningRequest(
    val type: SubtractLightningType,
    val platform: String?
)
