package app.rx.internal;

import java.io.Serializable;

/**
 * A notification wrapping a {@link l7.b_2 }.
 */
public final class DisposableNotification implements Serializable {
    /**
     * Lets a disposable travel among ordinary values and be told apart from them by its type.
     */
    public final l7.b_2 disposable;

    public DisposableNotification(l7.b_2 disposable) {
        this.disposable = disposable;
    }

    @Override
    public String toString() {
        return "NotificationLite.Disposable[" + disposable + "]";
    }
}
