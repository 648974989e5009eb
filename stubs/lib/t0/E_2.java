// Stand-in: library internals named by the library branches of app/ui/listener/MainThreadRunnable
// (R8 merged the libraries' own runnables into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// media3 ExoPlayerImpl and its renderer holders.
// Kept: ExoPlayerImpl is package-private in media3-exoplayer; its analyticsCollector and renderer holders are private.
package t0;

public class E_2 {
    public u0.d_2 w;
    public RendererHolder[] a = new RendererHolder[0];

    public static class RendererHolder {
        public Object e;
    }
}
