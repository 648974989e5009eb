package callback

/**
 * A consumer of the values posted on the app's event bus (analytics.AnalyticsTracker). The bus
 * calls it as a function of the value, which hands the value to accept.
 */
interface EventConsumer : (Any?) -> Any? {
    fun accept(it: Any?)

    override fun invoke(p1: Any?): Any? {
        accept(p1)
        return Unit
    }
}
