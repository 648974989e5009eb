// Stand-in: library internals named by the library branches of app/nova/callbacks/ActionCallback and
// MultiCallback (R8 merged the libraries' own callbacks into the app's groups). The served libraries
// keep these private or obfuscated, and no app code builds these branches. Only the members used.
// material CollapsingTextHelper: kept because m = setCollapsedTypefaceInternal is private there.
package n4

import android.graphics.Typeface

class b_2 {
    fun m(typeface: Typeface): Boolean = false
    fun i(forceUpdate: Boolean) {}
}
