/*
 * Holds the arguments for one of two audio playback composables and re-renders it when invoked
 * with a composer, choosing which one by the branch fixed in the constructor. The int-first
 * constructor yields branch 0, which calls UiHelpersKt.AudioPlaybackRow. The string-first
 * constructor yields branch 1, which calls LiveSettingsContent.AudioPlaybackOption.
 */
package app.music.ui;

import app.runtime.ComposeContext;
import app.runtime.ComposerUtils;

import base.UnitValue;

import callbacks.Callback0;
import callbacks.Callback2;

import app.braveren.LiveSettingsContent;

import widgets.UiHelpersKt;

public final class AudioPlaybackFunction implements Callback2 {
    public final int branch;
    public final int flags;
    public final String text;
    public final boolean enabled;
    public final Callback0 callback;

    public AudioPlaybackFunction(int i, String str, boolean z, Callback0 function0, int i2) {
        this.branch = 0;
        this.flags = i;
        this.text = str;
        this.enabled = z;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer;
        switch (this.branch) {
            case 0:
                ComposeContext context = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                UiHelpersKt.AudioPlaybackRow(this.flags, ComposerUtils.updateFlags(7), context, this.text, this.callback, this.enabled);
                return UnitValue.INSTANCE;
            default:
                composer = (ComposeContext) obj;
                ((Integer) obj2).getClass();
                // Unlike branch 0, this call passes the updated flags first and the stored flags
                // second.
                LiveSettingsContent.AudioPlaybackOption(ComposerUtils.updateFlags(1), this.flags, composer, this.text, this.callback, this.enabled);
                return UnitValue.INSTANCE;
        }
    }

    public AudioPlaybackFunction(String str, boolean z, Callback0 function0, int i, int i2) {
        this.branch = 1;
        this.text = str;
        this.enabled = z;
        this.callback = function0;
        // This constructor stores its last int as flags.
        this.flags = i2;
    }
}
