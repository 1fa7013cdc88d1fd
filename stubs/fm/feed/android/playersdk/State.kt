// Stand-in for the Feed.fm player SDK's player state (the SDK is served by no registry). Only the
// states the app maps.
package fm.feed.android.playersdk

enum class State { NOT_INITIALIZED, UNAVAILABLE, OFFLINE, WAITING, READY, PLAYING, PAUSED, STALLED }
