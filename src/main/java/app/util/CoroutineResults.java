package app.util;

/** Result check for the hand-written coroutine state machines. */
public final class CoroutineResults {
    private CoroutineResults() {
    }

    /** Throws the exception held by a failed coroutine result; any other value passes. */
    public static void throwOnFailure(Object outcome) {
        kotlin.ResultKt.throwOnFailure(outcome);
    }
}
