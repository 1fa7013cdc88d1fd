/*
 * Decodes a status byte into five boolean flags, one for each of its low bits, and prints them as
 * an indented block.
 */
package app.status;

import kotlin.text.StringsKt;

public final class StatusFlags {
    public final boolean charging;
    public final boolean inCharger;
    public final boolean imuValid;
    public final boolean batterySafe;
    public final boolean clockValid;

    public StatusFlags(byte b) {
        // Bits 0 to 4 map to charging, inCharger, imuValid, batterySafe and clockValid, so 0x13
        // (binary 10011) gives true, true, false, false, true; bits 5 to 7 are ignored.
        byte b2 = (byte) (b & 1);
        this.charging = b2 == 1;
        this.inCharger = ((byte) (((byte) (b >> 1)) & 1)) == 1;
        this.imuValid = ((byte) (((byte) (b >> 2)) & 1)) == 1;
        this.batterySafe = ((byte) (((byte) (b >> 3)) & 1)) == 1;
        this.clockValid = ((byte) (((byte) (b >> 4)) & 1)) == 1;
    }

    @Override
    public final String toString() {
        // Leading and trailing indentation is removed by trimIndent before the block is shown.
        return StringsKt.trimIndent(" \n        --- Status ---\n        charging: " + this.charging + "\n        in the charger: " + this.inCharger + "\n        is IMU valid: " + this.imuValid + "\n        is battery safe: " + this.batterySafe + "\n        is clock valid: " + this.clockValid + "\n        ");
    }
}
