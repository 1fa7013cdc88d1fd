/*
 * Type aliases only; they add no types or runtime behaviour.
 */
package radio

/** The music settings' names for the music source setting and the radio's token and secret. */
typealias MusicSource = app.monitor.MusicSource

typealias FeedCredentials = app.playback.state.RadioPlayerConfiguration
