// Stand-in: library internals named by the library branches of app/ui/listener/SwitchClickListener
// (R8 merged the libraries' own click lambdas into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// material TextInputLayout end-icon delegates (clear text, dropdown, password toggle).
package x4

import android.widget.EditText

class d_2 {
    @JvmField var i: EditText? = null

    fun p() {}
}

class i {
    fun t() {}
}

class s_2 {
    @JvmField var f: EditText? = null

    fun p() {}
}
