/*
 * Wraps a Throwable so an error can travel as an ordinary object; CompletionNotification.dispatch
 * turns it into onError.
 */
package app.rx.internal;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {
    public final Throwable error;

    public ErrorNotification(Throwable error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when both errors match under ObjectHelper.equals. Any other type is unequal.
        if (o instanceof ErrorNotification) {
            ErrorNotification that = (ErrorNotification) o;
            return io.reactivex.internal.functions.ObjectHelper.equals(error, that.error);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only the wrapped error, so it needs a non-null error; equal wrappers share that
        // hash.
        return error.hashCode();
    }

    @Override
    public String toString() {
        return "NotificationLite.Error[" + error + "]";
    }
}
