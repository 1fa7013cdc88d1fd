/*
 * Declares two no-argument accessors, provide and get, each returning an untyped value.
 */
package app.async;

public interface ValueProvider {
    Object provide();

    Object get();
}
