/*
 * A closed set of source states, with Loading as its only case.
 */
package app.trackers.activation

/** The activation screen's source state; while it is Loading the code field and the activate button are disabled. */
sealed interface MusicSource {
    object Loading : MusicSource
}
