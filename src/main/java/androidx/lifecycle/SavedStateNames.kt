package androidx.lifecycle

/** Lifecycle's SavedStateHandle under the shrinker's name, and its `set` as `b(value, key)` (the route arguments' writers). */
typealias o0_2 = SavedStateHandle

fun SavedStateHandle.b(value: Any?, key: String) = set(key, value)
