package android.support.v4.media.session

import app.annotation.ArgumentHolder
import app.strike.Kick
import app.strike.KickType
import app.strike.Punch
import app.strike.PunchType
import app.strike.UnknownStrikeType

/**
 * The strike type of a tracker's type code, the inverse of ArgumentHolder.getPunchType: 1 to 5 the punches by ordinal,
 * 6 to 8 the kicks, anything else unknown.
 */
fun strikeTypeOf(code: Byte): ArgumentHolder = when (code.toInt()) {
    in 1..5 -> Punch(PunchType.entries[code - 1])
    in 6..8 -> Kick(KickType.entries[code - 6])
    else -> UnknownStrikeType
}
