/*
 * Captures the arguments of StationExtKt.PlayerBlock so the block can be re-run later with only a
 * composer, as a Callback2 whose second argument is cast to Integer and ignored.
 */
package app.music.ui;

import app.runtime.ComposeContext;
import app.runtime.ComposerUtils;

import base.UnitValue;

import callbacks.Callback0;
import callbacks.Callback2;

import station.StationExtKt;

public final class PlayerBlockFunction implements Callback2 {
    public final int number;
    public final long primary;
    public final long secondary;
    public final String label;
    public final Callback0 onClick;
    public final int changed;
    public final int defaults;

    public PlayerBlockFunction(int i, long j, long j2, String str, Callback0 function0, int i2, int i3) {
        this.number = i;
        this.primary = j;
        this.secondary = j2;
        this.label = str;
        this.onClick = function0;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the changed flags is set before updateFlags: a changed value of 6 becomes 7,
        // and 7 stays 7. defaults passes through unaltered.
        StationExtKt.PlayerBlock(this.number, this.primary, this.secondary, this.label, this.onClick, composer, ComposerUtils.updateFlags(this.changed | 1), this.defaults);
        return UnitValue.INSTANCE;
    }
}
