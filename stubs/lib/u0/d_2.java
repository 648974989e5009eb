// Stand-in: library internals named by the library branches of app/ui/listener/MainThreadRunnable
// (R8 merged the libraries' own runnables into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// media3 DefaultAnalyticsCollector.
// Kept: DefaultAnalyticsCollector's generateCurrentPlayerMediaPeriodEventTime() and sendEvent(...) are protected.
package u0;

public class d_2 {
    public Object K() {
        return null;
    }

    public void L(Object eventTime, int eventFlag, Object event) {
    }
}
