/*
 * Two interfaces pair a context element with the key that finds it.
 */
package app.adapters

/** The key of a context element (app.coroutine2's CoroutineKeyElement is found by its one shared key). */
interface ConnectionState

/** A context element, found by its [key]. */
interface ExperimentalFeatures {
    val key: ConnectionState
}
