package consumer

import io.reactivex.functions.Consumer

/**
 * A contest screen's consumer of a value posted on the event bus (analytics.AnalyticsTracker), such
 * as the id of a comic whose like was toggled (event 68) or a reload of the contest lists (event 69).
 */
interface ContestConsumer : Consumer<Any?>
