/*
 * Checked exception that carries one fixed message and no cause.
 */
package app.federation;

public final class SessionUploadException extends Exception {
    public SessionUploadException() {
        super("Attempt to upload duplicate or corrupted session");
    }
}
