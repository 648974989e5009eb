/*
 * Immutable value recording one lightning subtraction: its id, SubtractLightningType and integer
 * amount.
 */
package com.ralledor.comiforge.data.model.general

import com.ralledor.comiforge.data.enums.SubtractLightningType

data class LightningSubtract(
    val id: Int,
    val type: SubtractLightningType,
    val value: Int
)
