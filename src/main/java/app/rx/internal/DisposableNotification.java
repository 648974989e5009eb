/*
 * Carries a Disposable as an ordinary object so it can share a value stream;
 * CompletionNotification.dispatch unwraps it into onSubscribe.
 */
package app.rx.internal;

import java.io.Serializable;

/**
 * A notification wrapping a {@link io.reactivex.disposables.Disposable }.
 */
public final class DisposableNotification implements Serializable {
    public final io.reactivex.disposables.Disposable disposable;

    public DisposableNotification(io.reactivex.disposables.Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public String toString() {
        return "NotificationLite.Disposable[" + disposable + "]";
    }
}
