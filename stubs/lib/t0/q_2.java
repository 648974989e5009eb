// Stand-in: library internals named by the library branches of app/ui/listener/MainThreadRunnable
// (R8 merged the libraries' own runnables into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// Kept: a media3-exoplayer internal event value known only by its obfuscated name (no public class).
package t0;

public class q_2 {
    public final int a;
    public final int b;

    public q_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
