/*
 * Adds a nullable state string, a nullable Play and elapsedSeconds, a Float that defaults to 0f.
 */
package fm.feed.android.playersdk.models.webservice

import fm.feed.android.playersdk.models.Play

import qq.b_2

internal class SimulcastPlayResponse : FeedFMResponse() {
    @b_2("state")
    val state: String? = null

    @b_2("play")
    val play: Play? = null

    @b_2("seconds_since_start")
    val elapsedSeconds = 0f
}
