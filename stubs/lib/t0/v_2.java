// Stand-in: library internals named by the library branches of app/ui/listener/MainThreadRunnable
// (R8 merged the libraries' own runnables into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// Kept: a media3-exoplayer internal known only by its obfuscated name (its holder field is private).
package t0;

public class v_2 {
    public Holder a;

    public static class Holder {
        public com.google.android.gms.internal.ads.YA G;
    }
}
