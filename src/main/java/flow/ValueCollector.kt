package flow

/** The collector of the music settings' Java event collector (PlaybackEventCollector) under the name it implements. */
interface ValueCollector : Flow2
