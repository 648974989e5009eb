// Stand-in: library internals named by the library branches of app/util/media/BroadcastDispatcher
// (R8 merged the libraries' own receivers into the app's group). The served libraries keep these
// private or obfuscated, and no app code builds these branches. Only the members those branches use.
// Kept: the library's executor holder behind it is known only by R8's merged shape; no public class identified.
package app.work.runner

import java.util.concurrent.Executor

class BackgroundTaskRunner(val executor: Executor)
