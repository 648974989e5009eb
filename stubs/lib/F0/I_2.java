// Stand-in: library internals named by the library branches of app/ui/listener/MainThreadRunnable
// (R8 merged the libraries' own runnables into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// Kept: a media3 internal known only by its obfuscated name (no public class with field b of this type).
package F0;

public class I_2 {
    public t0.v_2 b;
}
