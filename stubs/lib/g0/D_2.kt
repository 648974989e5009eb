// Stand-in: library internals named by the library branches of app/nova/callbacks/ActionCallback and
// MultiCallback (R8 merged the libraries' own callbacks into the app's groups). The served libraries
// keep these private or obfuscated, and no app code builds these branches. Only the members used.
// fragment FragmentManager$2 (anonymous MenuProvider; a = its FragmentManager, o() = dispatchOptionsItemSelected):
// kept because the class is anonymous and dispatchOptionsItemSelected package-private.
package g0

class MenuProviderHolder {
    fun o(): Boolean = false
}

class D_2(@JvmField val a: MenuProviderHolder)
