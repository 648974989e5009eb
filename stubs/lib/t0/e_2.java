// Stand-in: library internals named by the library branches of app/ui/listener/MainThreadRunnable
// (R8 merged the libraries' own runnables into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// Kept: a renderer type of media3-exoplayer read through ExoPlayerImpl's private holders; field b has no public counterpart.
package t0;

public class e_2 {
    public int b;
}
