/*
 * Builds, once at class load, an array with one slot per RadioMode constant, and sets slots 0, 1
 * and 2 to 1, 2 and 3. Each write sits in its own try block, so a NoSuchFieldError from the
 * constant access skips only that slot and leaves it at 0.
 */
package app.braveren;

import audio.RadioMode;

public abstract class RadioModeOrdinalMap {
    public static final int[] addPauseCounterActivityPermission;
    static {
        int[] ordinals = new int[RadioMode.values().length];
        try {
            RadioMode radioMode = RadioMode.CYNENIX_RADIO;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            RadioMode radioMode = RadioMode.CYNENIX_RADIO;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            RadioMode radioMode = RadioMode.CYNENIX_RADIO;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        addPauseCounterActivityPermission = ordinals;
    }
}
