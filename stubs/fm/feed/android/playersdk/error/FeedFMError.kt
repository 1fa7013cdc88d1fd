// Stand-in for the Feed.fm player SDK's error type (the SDK is served by no registry).
package fm.feed.android.playersdk.error

open class FeedFMError(message: String?) : Exception(message)
