/*
 * Adds a canSkip flag, false by default, whose JVM getter is named canSkip.
 */
package fm.feed.android.playersdk.models.webservice

import qq.b_2

internal class PlayStartResponse : FeedFMResponse() {
    @b_2("can_skip")
    @get:JvmName("canSkip")
    val canSkip: Boolean = false
}
