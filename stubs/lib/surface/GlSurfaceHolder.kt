// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// Kept: media3 SphericalGLSurfaceView's surface, texture and listener list (private there).
package surface

import android.graphics.SurfaceTexture
import android.view.Surface

class SurfaceListener(val player: androidx.media3.common.Player)

class GlSurfaceHolder {
    val listeners: MutableList<SurfaceListener> = ArrayList()
    var surfaceTexture: SurfaceTexture? = null
    var surface: Surface? = null
}
