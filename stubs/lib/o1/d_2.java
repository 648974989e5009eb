// Stand-in: library internals named by the library branches of app/ui/listener/MainThreadRunnable
// (R8 merged the libraries' own runnables into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// Kept: an R8-synthesized listener-event lambda of media3 (obfuscated, no public class).
package o1;

public class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
