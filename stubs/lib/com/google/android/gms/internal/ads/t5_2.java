// Stand-in: library internals named by the library branches of app/util/media/BroadcastDispatcher
// (R8 merged the libraries' own receivers into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
package com.google.android.gms.internal.ads;

public class t5_2 {
    public void c(int reason) {
    }
}
