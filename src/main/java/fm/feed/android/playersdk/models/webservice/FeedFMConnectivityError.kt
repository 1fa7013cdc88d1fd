/*
 * A FeedFMError fixed to PlayerError.NO_NETWORK; its constructor takes no arguments.
 */
package fm.feed.android.playersdk.models.webservice

import fm.feed.android.playersdk.error.FeedFMError
import fm.feed.android.playersdk.error.PlayerError

internal class FeedFMConnectivityError : FeedFMError(PlayerError.NO_NETWORK)
