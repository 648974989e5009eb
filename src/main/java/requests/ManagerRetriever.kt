package requests

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment

/** Finds the activity and the fragments an image load is bound to. */
object ManagerRetriever {
    /** The activity a context belongs to, unwrapping context wrappers; null if there is none. */
    @JvmStatic
    fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    /** Puts each fragment with a view, and each of their child fragments, into result by root view. */
    @JvmStatic
    fun collectFragmentViews(fragments: Collection<Fragment?>?, result: MutableMap<View, Fragment>) {
        if (fragments == null) return
        for (fragment in fragments) {
            val view = fragment?.view ?: continue
            result[view] = fragment
            collectFragmentViews(fragment.childFragmentManager.fragments, result)
        }
    }
}
