// Stand-in: library internals named by the library branches of app/runner/TaskRunnable (R8 merged
// the libraries' own runnables into the app's group). The served libraries keep these private or
// under other names, and no app code posts these branches. Only the members those branches use.
// Kept: not in the served media3 1.4.1 under a public name; the receiver it unregisters is private there.
package receivers

class ReceiverRegistration(val context: Any, val receiver: Any)
