/*
 * Captures the arguments of ClosableKt.TrackPlayRow so the row can be re-run with only a composer;
 * the second invocation argument is cast to Integer and ignored.
 */
package app.music.ui;

import app.runtime.ComposeContext;
import app.runtime.ComposerUtils;

import base.UnitValue;

import callbacks.Callback0;
import callbacks.Callback2;

import track.ClosableKt;

public final class TrackPlayFunction implements Callback2 {
    public final int index;
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final boolean enabled;
    public final Callback0 onClick;
    public final int changed;
    public final int defaults;

    public TrackPlayFunction(int i, String str, String str2, boolean z, boolean z2, Callback0 function0, int i2, int i3) {
        this.index = i;
        this.title = str;
        this.subtitle = str2;
        this.selected = z;
        this.enabled = z2;
        this.onClick = function0;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the changed flags before updateFlags, so 4 becomes 5. defaults is
        // passed as stored, and the other values go in constructor order.
        ClosableKt.TrackPlayRow(this.index, this.title, this.subtitle, this.selected, this.enabled, this.onClick, composer, ComposerUtils.updateFlags(this.changed | 1), this.defaults);
        return UnitValue.INSTANCE;
    }
}
