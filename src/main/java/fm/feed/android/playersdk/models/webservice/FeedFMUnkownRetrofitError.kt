/*
 * A FeedFMError fixed to PlayerError.RETROFIT_UNKNOWN; its constructor takes no arguments.
 */
package fm.feed.android.playersdk.models.webservice

import fm.feed.android.playersdk.error.FeedFMError
import fm.feed.android.playersdk.error.PlayerError

internal class FeedFMUnkownRetrofitError : FeedFMError(PlayerError.RETROFIT_UNKNOWN)
