// Stand-in: library internals named by the library branches of app/util/media/BroadcastDispatcher
// (R8 merged the libraries' own receivers into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// media3 AudioCapabilities factory (R8 placed it in the ads package).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

public final class JG {
    public static Object c(Context context, Intent intent, Ho options, aD device) {
        return null;
    }
}
