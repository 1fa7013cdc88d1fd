/*
 * Groups the token and secret used to configure the radio player.
 */
package app.playback.state

data class RadioPlayerConfiguration(
    val token: String,
    val secret: String
)
