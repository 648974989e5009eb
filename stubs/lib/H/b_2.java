// Stand-in: library internals named by the library branches of app/ui/listener/MainThreadRunnable
// (R8 merged the libraries' own runnables into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// Kept: a library internal known only by its obfuscated name (no public class identified with g(int)).
package H;

public class b_2 {
    public void g(int position) {
    }
}
