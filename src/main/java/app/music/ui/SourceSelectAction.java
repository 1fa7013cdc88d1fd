/*
 * Feeds a fixed value to one stored callback, chosen by branch. Branches 0 to 2 pass the
 * CYNENIX_RADIO, MUSIC_APP and NO_MUSIC sources. Branches 3 and 4 pass false, and branch 5 and any
 * other value pass true.
 */
package app.music.ui;

import app.monitor.MusicSource;

import base.UnitValue;

import callbacks.Callback0;
import callbacks.Callback1;

public final class SourceSelectAction implements Callback0 {
    public final int branch;
    public final Callback1 callback;

    public SourceSelectAction(int i, Callback1 function1) {
        this.branch = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // The callback must accept whatever type its branch passes. These sources come
                // from app.monitor.MusicSource, not from the app.playback.state enum used in the
                // other files here.
                this.callback.invoke(MusicSource.CYNENIX_RADIO);
                return UnitValue.INSTANCE;
            case 1:
                this.callback.invoke(MusicSource.MUSIC_APP);
                return UnitValue.INSTANCE;
            case 2:
                this.callback.invoke(MusicSource.NO_MUSIC);
                return UnitValue.INSTANCE;
            case 3:
                this.callback.invoke(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 4:
                this.callback.invoke(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 5:
                this.callback.invoke(Boolean.TRUE);
                return UnitValue.INSTANCE;
            default:
                this.callback.invoke(Boolean.TRUE);
                return UnitValue.INSTANCE;
        }
    }
}
