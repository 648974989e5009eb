// Stand-in: library internals named by the library branches of app/ui/listener/MainThreadRunnable
// (R8 merged the libraries' own runnables into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// media3 ListenerSet (R8 placed it in the ads package).
package com.google.android.gms.internal.ads;

public class YA {
    public Object c;
    public int a;
    public Object e;

    public void j(Runnable runnable) {
    }

    public void o(int value) {
    }
}
