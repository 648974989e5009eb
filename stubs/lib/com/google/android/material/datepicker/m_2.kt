// Stand-in: library internals named by the library branches of app/ui/listener/SwitchClickListener
// (R8 merged the libraries' own click lambdas into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// A material date picker dialog (obfuscated in the app's build).
package com.google.android.material.datepicker

class m_2 {
    fun dismiss() {}
}
