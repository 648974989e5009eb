package app.rx.internal;

import java.util.concurrent.CountDownLatch;

/**
 * A CountDownLatch-backed {@link io.reactivex.functions.Consumer} and {@link io.reactivex.functions.Action} that
 * counts down when it accepts a Throwable or runs, keeping the
 * accepted Throwable.
 */
public final class CountDownSubscriber extends CountDownLatch implements io.reactivex.functions.Consumer, io.reactivex.functions.Action {
    /**
     * Contains the Throwable passed to accept.
     */
    public Throwable error;

    public CountDownSubscriber(int count) {
        super(count);
    }

    /**
     * Only the last Throwable is kept, so with a count above 1 earlier errors are overwritten. A
     * non-Throwable argument throws ClassCastException.
     */
    @Override
    public void accept(Object e) {
        this.error = (Throwable) e;
        countDown();
    }

    @Override
    public void run() {
        countDown();
    }
}
