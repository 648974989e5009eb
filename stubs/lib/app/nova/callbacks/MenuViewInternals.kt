// Stand-in: library internals named by the library branches of app/nova/callbacks/ActionCallback and
// MultiCallback (R8 merged the libraries' own callbacks into the app's groups). The served libraries
// keep these private or obfuscated, and no app code builds these branches. Only the members used.
// ActionMenuView's and Toolbar's menu fields: kept because appcompat keeps mMenuBuilderCallback,
// mOnMenuItemClickListener and mMenuHostHelper package-private, and core's MenuHostHelper.mMenuProviders private.
package app.nova.callbacks

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import java.util.concurrent.CopyOnWriteArrayList

class MenuHostHelper {
    val c = CopyOnWriteArrayList<g0.D_2>()
}

val ActionMenuView.u: MenuBuilder.Callback? get() = null

val ActionMenuView.z: Any? get() = null

val Toolbar.G: MenuHostHelper get() = MenuHostHelper()
