// Stand-in for the Feed.fm player SDK's error type and its error codes (the SDK is served by no registry). Only
// the codes that the first commit's copy of its web service errors names.
package fm.feed.android.playersdk.error

open class FeedFMError(message: String?) : Exception(message) {
    constructor(error: PlayerError) : this(error.name)
}

enum class PlayerError { NO_NETWORK, RETROFIT_UNKNOWN }
