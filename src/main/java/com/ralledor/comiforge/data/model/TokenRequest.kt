/*
 * Wraps a single device token string in one immutable value.
 */
package com.ralledor.comiforge.data.model

data class TokenRequest(val deviceToken: String)
