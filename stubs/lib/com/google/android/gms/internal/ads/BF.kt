// Stand-in: library internals named by the library branches of app/tasks2/MultiCallback (R8 merged the
// libraries' own callbacks into the app's group). The served libraries keep these private or under
// other names, and no app code builds these branches. Only the members those branches use.
// media3 PlaybackStats counters (R8 placed them in the ads package).
package com.google.android.gms.internal.ads

class BF {
    @JvmField var h: Long = 0L
    @JvmField var f: Long = 0L
}
