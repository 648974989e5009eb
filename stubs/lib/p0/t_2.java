// Stand-in: library internals named by the library branches of app/ui/listener/MainThreadRunnable
// (R8 merged the libraries' own runnables into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// media3 SystemHandlerWrapper.
// Kept: SystemHandlerWrapper is package-private in media3-common and its handler field is private.
package p0;

import android.os.Handler;

public class t_2 {
    public Handler a;
}
