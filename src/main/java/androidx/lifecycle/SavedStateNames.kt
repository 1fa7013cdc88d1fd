/*
 * Gives SavedStateHandle and ViewModel other names and adds two accessors. a(key) casts the stored
 * value to T unchecked, so a wrong T fails only where the value is used.
 */
package androidx.lifecycle

/** Lifecycle's SavedStateHandle under the shrinker's name, and its `set` as `b(value, key)` (the route arguments' writers). */
typealias o0_2 = SavedStateHandle

/**
 * The argument order is value then key, the reverse of set: b(42, "id") stores 42 under "id".
 */
fun SavedStateHandle.b(value: Any?, key: String) = set(key, value)

/** The handle as the opponent selection's result (json/OpponentSelection.kt) names it. */
typealias StateHandle = SavedStateHandle

/** `a(key)` is the handle's get (the program detail's view model reads its arguments so). */
fun <T> SavedStateHandle.a(key: String): T? = get(key)

/** Lifecycle's ViewModel under the shrinker's name. */
typealias w0 = ViewModel
