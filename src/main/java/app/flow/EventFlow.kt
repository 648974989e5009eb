package app.flow

/** A flow of app events, as the billing flows are collected. */
typealias EventFlow = kotlinx.coroutines.flow.Flow<Any?>
