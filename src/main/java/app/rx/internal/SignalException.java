package app.rx.internal;

public final class SignalException extends Throwable {
    public final int code;

    public SignalException(String message, int i) {
        super(message);
        this.code = i;
    }

    /**
     * Returns itself without capturing a stack trace, so constructing one skips the stack walk.
     */
    @Override
    public Throwable fillInStackTrace() {
        int i = this.code;
        return this;
    }
}
