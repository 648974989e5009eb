package app.rx.internal;

import app.util.StringUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility methods to work with Throwable.
 */
public abstract class ExceptionHelper {

    /**
     * Marks a reference as closed to further errors. It is compared by identity.
     */
    public static final SignalException TERMINATED = new SignalException("No further exceptions", 0);

    /**
     * Wraps non-Exception throwables into RuntimeException.
     *
     * @param error input error, not null, thrown directly if it is an Error
     * @return the RuntimeException instance
     */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }

    /**
     * Atomically adds the throwable to the atomic reference, unless it contains the
     * {@link ExceptionHelper#TERMINATED} singleton.
     *
     * @param reference the target reference to manage
     * @param exception the throwable to add to the reference
     * @return true if successful, false if Throwable was already {@link ExceptionHelper#TERMINATED}
     */
    public static boolean addThrowable(AtomicReference<Throwable> reference, Throwable exception) {
        // Compare-and-set retry loop. If another thread changes the reference in between,
        // compareAndSet fails and the value is read again.
        for (;;) {
            Throwable a = reference.get();
            if (a == TERMINATED) {
                return false;
            }
            Throwable b;
            if (a == null) {
                b = exception;
            } else {
                // A second error is combined with the stored one into a CompositeException, so neither is
                // lost.
                b = new io.reactivex.exceptions.CompositeException(a, exception);
            }

            if (reference.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    /**
     * Atomically terminates the atomic reference and returns the contained Throwable (if any).
     *
     * @param atomicReference the target reference to manage
     * @return the last Throwable, or TERMINATED if the terminal state was reached before
     */
    public static Throwable terminate(AtomicReference<Throwable> atomicReference) {
        Throwable ex = atomicReference.get();
        // The plain read skips a write once already terminated. Because of getAndSet, only one
        // caller receives the stored error, and later callers get TERMINATED.
        if (ex != TERMINATED) {
            ex = atomicReference.getAndSet(TERMINATED);
        }
        return ex;
    }

    /**
     * The unit name appears lowercased in the message.
     */
    public static String timeoutMessage(long timeout, TimeUnit unit) {
        return StringUtils.builderOf(timeout, "The source did not signal an event for ", " ")
                .append(unit.toString().toLowerCase())
                .append(" and has been terminated.")
                .toString();
    }
}
