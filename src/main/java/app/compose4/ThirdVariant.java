/*
 * Stateless EdgeAdapter subtype, shared as a single INSTANCE, that adds no members of its own.
 */
package app.compose4;

public final class ThirdVariant extends EdgeAdapter {
    public static final ThirdVariant INSTANCE = new ThirdVariant();
}
