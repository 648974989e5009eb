// Stand-in: library internals named by the library branches of app/nova/callbacks/ActionCallback and
// MultiCallback (R8 merged the libraries' own callbacks into the app's groups). The served libraries
// keep these private or obfuscated, and no app code builds these branches. Only the members used.
// appcompat Toolbar$1 (anonymous ActionMenuView.OnMenuItemClickListener; b = its Toolbar): kept, anonymous.
package t5

class c_2(@JvmField val b: Any)
