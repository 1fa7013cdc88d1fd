/*
 * Stateless EdgeAdapter subtype, shared as a single INSTANCE, that adds no members of its own.
 */
package app.compose4;

public final class FirstVariant extends EdgeAdapter {
    public static final FirstVariant INSTANCE = new FirstVariant();
}
