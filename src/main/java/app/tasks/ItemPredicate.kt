package app.tasks

import analytics.AnalyticsTracker
import com.ralledor.comiforge.data.model.general.MasterData
import com.ralledor.comiforge.ui.base.BaseActivity

/**
 * A one-argument callback told apart by [kind]:
 * - 3: a click in the placeholder showcase row of the home list, which holds no showcases, so
 *   there is nothing to open;
 * - 4: a click on a standalone showcase of the home list; it is posted on event 66 as
 *   (config order, showcase), with -1 as standalone showcases belong to no serial config. The
 *   home screen opens it (HomeEventConsumer kind 1);
 * - 5: the state value of a BaseActivity's view model ([target] is the activity); nothing posts
 *   one and no activity acts on it.
 */
class ItemPredicate(val kind: Int, val target: Any?) : (Any?) -> Unit {

    constructor(kind: Int) : this(kind, null)

    constructor(activity: BaseActivity<*, *>) : this(5, activity)

    override fun invoke(value: Any?) {
        when (kind) {
            4 -> AnalyticsTracker.post(66, Pair(-1, value as MasterData.ComicShowcase))
            else -> Unit
        }
    }
}
