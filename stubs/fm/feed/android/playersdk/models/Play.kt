// Stand-in for the Feed.fm player SDK's play model and its audio file (the SDK is served by no registry; the
// first commit's partial copy of it lacks them). Only the members the app calls.
package fm.feed.android.playersdk.models

class Play(val audioFile: AudioFile, val station: Station?)

class AudioFile(val track: Track, val artist: Artist, val release: Release)

class Track(val title: String?)

class Release(val title: String?)
