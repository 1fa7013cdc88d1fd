/*
 * Declares the one abstract key accessor that subclasses implement.
 */
package app.onboarding3

/**
 * Something that answers a key (KeyHolder). Written new: the first commit names it and holds it
 * nowhere; its one member is the one that KeyHolder overrides.
 */
abstract class Keyed {
    abstract fun getKey(): Any
}
