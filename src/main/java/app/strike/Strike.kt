/*
 * Models one strike reported by a tracker. encode packs the type, speed, timestamp, output and
 * position into a fixed byte record and returns it as Base64. equals and hashCode compare those
 * encoded strings. toString prints a readable block whose numbers go through formatDecimal,
 * including an output computed by ComposeScreenHost. createRandom builds a strike from the current
 * time and random values, and StrikeSerializer handles serialization.
 */
package app.strike

import app.annotation.ArgumentHolder
import app.serialization.StrikeSerializer
import app.serialization.toBase64
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import unnamed.ComposeScreenHost

@Serializable(with = StrikeSerializer::class)
class Strike(
    var trackerId: String = "",
    val timestamp: Double,
    var position: ImpactMode,
    val speed: Double,
    val output: Double,
    val type: ArgumentHolder
) {
    /** A strike as a tracker's notification reports it (app.ble.callbacks.StrikeNotificationCallback): its force is the output. */
    constructor(time: Double, position: ImpactMode, speed: Double, force: Double, type: ArgumentHolder) :
        this(timestamp = time, position = position, speed = speed, output = force, type = type)

    /**
     * These fixed values appear only in toString and are not packed by encode.
     */
    val orientation: Short = 1
    val motion: String = ""

    companion object {
        /** A speed or output as the tracker log shows it: hundredths, cut off. */
        fun formatValue(value: Double): String = formatDecimal(value)

        /**
         * Truncates to two decimals without rounding: 3.456 gives whole 3 and frac 45, so "3.45";
         * 7.0 gives frac 0, so "7.00".
         */
        private fun formatDecimal(value: Double): String {
            val whole = value.toLong()
            val frac = ((value - whole) * 100).toLong()
            return "$whole.${(frac / 10 % 10)}${(frac % 10)}"
        }

        /**
         * Speed is uniform in [2.0, 8.0), output is a whole number from 2 to 9, the hand is left
         * or right at random, and the timestamp is in seconds with a millisecond fraction.
         */
        fun createRandom(): Strike {
            val time = Clock.System.now()
            val punchType = PunchType.all.random()
            val bodyPart = listOf(ImpactMode.LEFT_HAND, ImpactMode.RIGHT_HAND).random()

            return Strike(
                timestamp = time.toEpochMilliseconds() / 1000.0,
                position = bodyPart,
                speed = Random.nextDouble(2.0, 8.0),
                output = Random.nextInt(2, 10).toDouble(),
                type = Punch(punchType)
            )
        }
    }

    // Packs the strike into a 10-byte record, multi-byte values little-endian.
    fun encode(): String {
        // Speed is stored in hundredths, e.g. 5.234 becomes 523. The timestamp is split into whole
        // seconds and a fraction counted in 256ths, e.g. .5 becomes 128, which is stored as the
        // byte pattern 0x80. Output is cut to a byte.
        val encodedType = type.getPunchType()
        val scaledSpeed: UShort = (speed * 100).roundToInt().toUShort()
        val timeInt = timestamp.toUInt()
        val decimalPart = ((timestamp - timeInt.toDouble()) * 256).toInt().toByte()

        val data = byteArrayOf(
            encodedType,
            (scaledSpeed and 0xFFu).toInt().toByte(), ((scaledSpeed and 0xFF00u).toInt() shr 8).toByte(),
            (timeInt and 0xFFu).toByte(), ((timeInt and 0xFF00u) shr 8).toByte(),
            ((timeInt and 0xFF0000u) shr 16).toByte(), ((timeInt and 0xFF000000u) shr 24).toByte(),
            decimalPart,
            output.toInt().toByte(),
            position.code
        )
        return data.toBase64()
    }

    /**
     * The timestamp is in seconds, so it is scaled to milliseconds and the remainder truncated.
     */
    fun getDate() = Instant.fromEpochMilliseconds((timestamp * 1000).toLong())

    /**
     * Strikes are equal when their packed fields match, so trackerId, orientation, motion and
     * speed differences below a hundredth are ignored.
     */
    override fun equals(other: Any?) = other is Strike && other.encode() == encode()
    override fun hashCode() = encode().hashCode()

    override fun toString() = """${" "}
        --- Strike --- 
        address: $trackerId
        orientation: $orientation
        position: $position
        speed: ${formatDecimal(speed)}
        computed output: ${formatDecimal(ComposeScreenHost.computedOutput(this))}
        output: ${formatDecimal(output)}
        type: $type
        date: ${getDate()}
        motion: $motion
        """.trimIndent()
}
