// Stand-in: library internals named by the library branches of app/util/media/BroadcastDispatcher
// (R8 merged the libraries' own receivers into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// media3 AudioCapabilitiesReceiver.
package com.google.android.gms.internal.ads;

public class Tc {
    public Object i;
    public Object h;

    public void i(Object capabilities) {
    }
}
