/*
 * Decodes raw strike bytes in two steps. toStrikePacket splits a 9- or 10-byte record into packet
 * fields, and toCommon turns a packet into a Strike with numeric units. Each returns null on a
 * length or type code it does not handle.
 */
package app.serialization

import app.strike.ImpactMode
import app.strike.Kick
import app.strike.KickType
import app.strike.Punch
import app.strike.PunchType
import app.strike.Stop
import app.strike.Strike
import app.strike.StrikePacket

/**
 * Reads the record that Strike.encode writes: type, speed (2 bytes), seconds (4 bytes), fraction,
 * output and, in the 10-byte form, the position, multi-byte values little-endian. Other lengths
 * give null.
 */
fun ByteArray.toStrikePacket(): StrikePacket? {
    if (size != 9 && size != 10) return null
    return StrikePacket(
        this[0],
        copyOfRange(1, 3).timestamp().toShort(),
        copyOfRange(3, 7).timestamp(),
        this[7],
        this[8],
        if (size == 10) this[9] else 0
    )
}

/**
 * The strike a packet records; a type code that names no punch, kick or stop gives null.
 */
fun StrikePacket.toCommon(): Strike? {
    // Masking reads the id byte as 0 to 255, so a negative byte such as -1 becomes 255 and gives
    // null.
    val code = id.toInt() and 0xff
    val type = when (code) {
        in 1..4 -> Punch(PunchType.entries[code - 1])
        5 -> Stop.INSTANCE
        in 6..8 -> Kick(KickType.entries[code - 6])
        else -> return null
    }
    // Seconds 10 with fraction 128 give timestamp 10.5. Speed 250 gives 2.5. Output is the
    // unsigned byte as a double, so -1 becomes 255.0.
    return Strike(
        timestamp = tsSec.toUInt().toDouble() + (tsFrac.toInt() and 0xff) / 256.0,
        position = ImpactMode.fromCode(position),
        speed = (speed.toInt() and 0xffff) / 100.0,
        output = (output.toInt() and 0xff).toDouble(),
        type = type
    )
}
