// Stand-in: library internals named by the library branches of app/tasks2/MultiCallback (R8 merged the
// libraries' own callbacks into the app's group). The served libraries keep these private or under
// other names, and no app code builds these branches. Only the members those branches use.
// FirebaseMessaging's auto-init state (a private field there).
package app.tasks2

import com.google.firebase.messaging.FirebaseMessaging

class AutoInit {
    fun i(): Boolean = false
}

val FirebaseMessaging.e: AutoInit get() = AutoInit()
