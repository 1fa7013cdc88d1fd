/*
 * Holder with no members, used as BoxingStyle's Companion.
 */
package app.workout2;

public final class BoxingStyleCompanion {
}
