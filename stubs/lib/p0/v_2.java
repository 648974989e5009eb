// Stand-in: library internals named by the library branches of app/ui/listener/MainThreadRunnable
// (R8 merged the libraries' own runnables into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// Kept: a static String of an obfuscated media3 util class (Util's own TAG is private); no public field identified.
package p0;

public class v_2 {
    public static String a = "";
}
