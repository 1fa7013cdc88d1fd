/*
 * Holds one shared instance in INSTANCE, created at class initialization.
 */
package app.injection2;

public final class Singleton {
    public static final Singleton INSTANCE = new Singleton();
}
