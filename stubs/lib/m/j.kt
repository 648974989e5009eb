// Stand-in: library internals named by the library branches of app/nova/callbacks/ActionCallback and
// MultiCallback (R8 merged the libraries' own callbacks into the app's groups). The served libraries
// keep these private or obfuscated, and no app code builds these branches. Only the members used.
// appcompat MenuBuilder/MenuPresenter callbacks and menus.
package m

import android.view.MenuItem

open class l_2

class SubMenuOwner {
    fun k(): SubMenuState = SubMenuState()
}

class SubMenuState {
    fun c(close: Boolean) {}
}

class E_2 : l_2() {
    @JvmField val z = SubMenuOwner()
    @JvmField var A: Any? = null
}

interface j {
    fun c(menu: l_2)
    fun e(menu: l_2, item: MenuItem): Boolean
}

interface x_2 {
    fun a(orbit: l_2, isCurrent: Boolean)
    fun i(options: l_2): Boolean
}
