/*
 * Re-exports kotlin.Unit.INSTANCE as a Java static field. The private constructor prevents
 * instances.
 */
package base;

/**
 * kotlin.Unit under the name the Java lambdas of the music settings and dialogs import it by (Java cannot alias it):
 * INSTANCE is Kotlin's own Unit.
 */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
