// Stand-in: library internals named by the library branches of app/nova/callbacks/ActionCallback and
// MultiCallback (R8 merged the libraries' own callbacks into the app's groups). The served libraries
// keep these private or obfuscated, and no app code builds these branches. Only the members used.
// appcompat ActionMenuPresenter: kept because the class is package-private (and mMenu protected).
package n

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

class k_2 {
    @JvmField var e: MenuPresenter.Callback? = null
    @JvmField var c: MenuBuilder? = null
}
