// Stand-in: library internals named by the library branches of app/nova/callbacks/ActionCallback and
// MultiCallback (R8 merged the libraries' own callbacks into the app's groups). The served libraries
// keep these private or obfuscated, and no app code builds these branches. Only the members used.
// media3 MediaCodecAudioRenderer and its event dispatcher: kept because eventDispatcher (a1), the
// dispatcher's handler (a) and its audioSinkError lambda (f_2) are private in media3.
package v0

import android.os.Handler

class EventDispatcher {
    @JvmField var a: Handler? = null
}

class w_2 {
    @JvmField val a1 = EventDispatcher()
}

class f_2(val dispatcher: EventDispatcher, val error: Exception, val kind: Int) : Runnable {
    override fun run() {}
}
