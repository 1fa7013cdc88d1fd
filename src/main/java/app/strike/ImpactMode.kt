/*
 * Maps the tracker's one-byte position codes to named positions.
 */
package app.strike

/**
 * Where a tracker is worn, as the tracker reports it in one byte ([code]) with its mode and with
 * each strike; the hands and feet are named by side or by stance.
 */
enum class ImpactMode(val code: Byte) {
    UNKNOWN(0),
    LEFT_HAND(1),
    RIGHT_HAND(2),
    LEAD_HAND(3),
    REAR_HAND(4),
    LEAD_FOOT(5),
    REAR_FOOT(6);

    /**
     * fromCode scans the entries in order, and a byte that no entry has gives UNKNOWN, the same
     * result as code 0. JvmStatic lets Java call it as ImpactMode.fromCode.
     */
    companion object {
        /** Codes that no position has give UNKNOWN. */
        @JvmStatic
        fun fromCode(code: Byte): ImpactMode = entries.find { it.code == code } ?: UNKNOWN
    }
}
