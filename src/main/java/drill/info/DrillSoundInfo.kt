package drill.info

import app.serialization.DrillSoundInfoSerializer
import app.ui3.TimeDisplay as SoundTime
import kotlinx.serialization.Serializable

/**
 * Info from the drill necessary to represent a sound
 *
 */
@Serializable(with = DrillSoundInfoSerializer::class)
data class DrillSoundInfo(
    val name: String,
    val volume: Double?,
    val time: SoundTime
) {
    /**
     * An empty companion object lets extension members be declared as DrillSoundInfo.Companion.
     */
    companion object
}
