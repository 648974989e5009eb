/*
 * Singleton marker for completion, which dispatch turns, along with the error and disposable
 * wrappers, into the matching Observer calls.
 */
package app.rx.internal;

import io.reactivex.Observer;

public enum CompletionNotification {
    COMPLETE;

    /**
     * Returns true only for complete or error, so a caller knows the stream has ended; any other
     * object is passed to onNext as the value itself.
     */
    public static boolean dispatch(Observer s, Object notification) {
        if (notification == COMPLETE) {
            s.onComplete();
            return true;
        } else if (notification instanceof ErrorNotification) {
            s.onError(((ErrorNotification)notification).error);
            return true;
        } else if (notification instanceof DisposableNotification) {
            s.onSubscribe(((DisposableNotification)notification).disposable);
            return false;
        }
        s.onNext(notification);
        return false;
    }

    @Override
    public String toString() {
        return "NotificationLite.Complete";
    }
}
