package callback

/** A callback of one value, as the app's observers and listeners take it (a Kotlin function). */
typealias AdCallback = (Any?) -> Any?
