// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// A material timepicker runnable (obfuscated in the served AAR).
package com.google.android.material.timepicker

class e_2 {
    fun e() {}
}
