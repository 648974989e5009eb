/*
 * Inflates menu_item_home_widget and holds its root with the icon and title views; inflate always
 * inflates detached, adds the root to parent only when asked, then finds both views under it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralledor.comiforge.R

/** View binding of menu_item_home_widget (a layout outside data binding). */
class MenuItemHomeWidgetBinding private constructor(
    private val rootView: View,
    val menuItemIcon: ImageView,
    val menuItemTitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MenuItemHomeWidgetBinding {
            val root = inflater.inflate(R.layout.menu_item_home_widget, parent, false)
            if (attachToParent) parent?.addView(root)
            // If either lookup is missing from the layout, !! throws NullPointerException before
            // the binding exists.
            return MenuItemHomeWidgetBinding(root, root.findViewById<ImageView>(R.id.menu_item_icon)!!, root.findViewById<TextView>(R.id.menu_item_title)!!)
        }
    }
}
