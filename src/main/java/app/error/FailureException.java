package app.error;

import com.auth0.android.Auth0Exception;

/**
 * Carries a message and an underlying cause up through Auth0's exception type.
 */
public final class FailureException extends Auth0Exception {
    public FailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
