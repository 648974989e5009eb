// Stand-in: library internals named by the library branches of app/nova/callbacks/ActionCallback and
// MultiCallback (R8 merged the libraries' own callbacks into the app's groups). The served libraries
// keep these private or obfuscated, and no app code builds these branches. Only the members used.
// media3 WebvttCueInfoBuilder (R8 placed it in the ads package).
package com.google.android.gms.internal.ads;

public class a2_2 {
    public CharSequence c;

    public androidx.media3.common.text.Cue.Builder a() {
        return new androidx.media3.common.text.Cue.Builder().setText(c);
    }
}
