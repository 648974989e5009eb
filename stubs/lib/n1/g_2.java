// Stand-in: library internals named by the library branches of app/nova/callbacks/ActionCallback and
// MultiCallback (R8 merged the libraries' own callbacks into the app's groups). The served libraries
// keep these private or obfuscated, and no app code builds these branches. Only the members used.
// media3 WebvttCueParser: kept because parseCueSettingsList(String, WebvttCueInfoBuilder) is private and
// parseCueText package-private there.
package n1;

import java.util.List;

public final class g_2 {
    public static void e(String settings, com.google.android.gms.internal.ads.a2_2 builder) {
    }

    public static CharSequence f(String id, String markup, List<?> styles) {
        return markup;
    }
}
