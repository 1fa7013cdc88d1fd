/*
 * Stateless EdgeAdapter subtype, shared as a single INSTANCE, that adds no members of its own.
 */
package app.compose4;

public final class SecondVariant extends EdgeAdapter {
    public static final SecondVariant INSTANCE = new SecondVariant();
}
