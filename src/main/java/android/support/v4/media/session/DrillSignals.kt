package android.support.v4.media.session

import app.drill2.DrillDelegate
import drill.info.DrillSoundInfo
import drill.info.EmptyValue
import drill.info.TimeValue
import jb.DeviceProfile
import kotlin.math.roundToInt
import drill.info.ZeroValue

/**
 * The drill's sound signals, which the shrinker moved into this class: a period's sounds are keyed
 * by when they play (EmptyValue, a time of 0 in the drill data, at its start; ZeroValue, -1, at its
 * end; a TimeValue that many seconds in).
 */
object b_2 {
    /** A period started: its sounds of the start play. */
    fun H(delegate: DrillDelegate, sounds: List<DrillSoundInfo?>) =
        sounds.filterNotNull().filter { it.time is EmptyValue }.forEach { delegate.playSound(it) }

    /** A period ended: its sounds of the end play. */
    fun G(delegate: DrillDelegate, sounds: List<DrillSoundInfo?>) =
        sounds.filterNotNull().filter { it.time is ZeroValue }.forEach { delegate.playSound(it) }

    /** The sounds of [sounds] that play [time] seconds into their period. */
    fun t(time: Int, sounds: List<DrillSoundInfo?>): List<DrillSoundInfo> =
        sounds.filterNotNull().filter { (it.time as? TimeValue)?.timeValue?.roundToInt() == time }

    /** Plays [sound] through the drill's controller. */
    fun N(controller: DeviceProfile, sound: DrillSoundInfo) = controller.playSound(sound)

    /** A new random UUID (the live workout's session ids). */
    fun K(): java.util.UUID = java.util.UUID.randomUUID()
}
