package app.strike

import app.annotation.ArgumentHolder

/** A strike type code that no punch or kick has (0, or above 8): such a packet counts no strike. */
object UnknownStrikeType : ArgumentHolder(6)
