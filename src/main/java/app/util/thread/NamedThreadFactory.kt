/*
 * Creates each new thread with the single name and daemon flag given to the constructor.
 */
package app.util.thread

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(private val threadName: String, private val daemon: Boolean) : ThreadFactory {

    override fun newThread(runnable: Runnable?): Thread {
        val thread = Thread(runnable, threadName)
        thread.isDaemon = daemon
        return thread
    }
}
