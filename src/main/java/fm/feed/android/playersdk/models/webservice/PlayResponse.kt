/*
 * Extends FeedFMResponse with one nullable Play, which stays null unless set.
 */
package fm.feed.android.playersdk.models.webservice

import fm.feed.android.playersdk.models.Play

import qq.b_2

internal class PlayResponse : FeedFMResponse() {
    @b_2("play")
    val play: Play? = null
}
