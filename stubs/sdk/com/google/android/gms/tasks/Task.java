// Stand-in for Google sign-in (com.google.android.gms): sign-in service not rebuilt, nothing is
// sent anywhere; only the members the app's RPSecurity calls, plus plain test hooks.
package com.google.android.gms.tasks;

/** An already-finished result: either a value or an exception. */
public class Task<T> {

    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> succeeded(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> failed(Exception exception) {
        return new Task<>(null, exception);
    }

    /**
     * The value; a failed task throws its exception as X when it is one, otherwise wrapped in an
     * IllegalStateException.
     */
    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
            // Real tasks wrap such exceptions in RuntimeExecutionException instead.
            throw new IllegalStateException(exception);
        }
        return result;
    }
}
