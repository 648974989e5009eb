// Stand-in: library internals named by the library branches of app/util/media/BroadcastDispatcher
// (R8 merged the libraries' own receivers into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// FirebaseMessaging's context field (obfuscated in the app's build).
// Kept: FirebaseMessaging's context is private and getApplicationContext() package-private in firebase-messaging.
package app.util.media

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging

val FirebaseMessaging.b: Context get() = throw UnsupportedOperationException()
