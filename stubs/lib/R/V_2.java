// Stand-in: library internals named by the library branches of app/ui/listener/SortComparator (R8
// merged the libraries' own comparators into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// androidx.core ViewCompat's view-to-z-order map.
// Kept: ViewCompat's static view maps are private in androidx.core.
package R;

public final class V_2 {
    public static final java.util.WeakHashMap<android.view.View, Object> a = new java.util.WeakHashMap<>();
}
