package app.error;

/**
 * Carries a message and an underlying cause up through AuthError.
 */
public final class FailureException extends AuthError {
    public FailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
