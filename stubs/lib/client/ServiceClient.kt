// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// Kept: play-services-cloud-messaging's service client (obfuscated zz* classes in the served AAR).
package client

class ServiceClient {
    fun enqueue(callback: Any) {}
}
