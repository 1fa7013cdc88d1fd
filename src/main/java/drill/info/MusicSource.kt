/*
 * Serializes the drill's music choice, and the JSON carries the lowercase serial names rather than
 * the constant names.
 */
package drill.info

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What plays during a drill: the workout video's sound, the radio, or nothing.
 */
@Serializable
@SerialName("com.cynenix.drill.info.DrillMusicSourceInfo")
enum class MusicSource {
    @SerialName("video") VIDEO,
    @SerialName("radio") RADIO,
    @SerialName("none") NONE,
}
