// Stand-in: library internals named by the library branches of app/util/media/BroadcastDispatcher
// (R8 merged the libraries' own receivers into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// media3 Util.SDK_INT.
package com.google.android.gms.internal.ads;

public final class Zp {
    public static final int a = android.os.Build.VERSION.SDK_INT;
}
