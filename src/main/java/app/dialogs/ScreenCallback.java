/*
 * Runs one fixed action on a MediaPlayer2 when invoked, chosen by the int given at construction,
 * and returns b0_2.a.
 */
package app.dialogs;

import ax.b0_2;

import qx.a_2;

import u0.a1_2;

public final class ScreenCallback implements a_2 {
    /**
     * Action code. Several codes share an action: 1, 2 and 7 seek to start; 3 and 4 prepare; 5 and
     * 6 skip; 12 and 13 start. Any code below 0 or above 13 sets the Collapsed listener.
     */
    public final int component1;
    public final MediaPlayer2 component2;

    public ScreenCallback(MediaPlayer2 MediaPlayer, int i) {
        this.component1 = i;
        this.component2 = MediaPlayer;
    }

    @Override
    public final Object invoke() {
        switch(this.component1) {
            case 0:
                // Code 0 is the only one that calls stopPlayback; code 9 calls stop and code 8
                // calls release.
                this.component2.stopPlayback();
                break;
            case 1:
                this.component2.seekToStart();
                break;
            case 2:
                this.component2.seekToStart();
                break;
            case 3:
                this.component2.prepare();
                break;
            case 4:
                this.component2.prepare();
                break;
            case 5:
                this.component2.skip();
                break;
            case 6:
                this.component2.skip();
                break;
            case 7:
                this.component2.seekToStart();
                break;
            case 8:
                this.component2.release();
                break;
            case 9:
                this.component2.stop();
                break;
            case 10:
                this.component2.getClass();
                break;
            case 11:
                this.component2.getClass();
                break;
            case 12:
                this.component2.start();
                break;
            case 13:
                this.component2.start();
                break;
            default:
                this.component2.setListener(a1_2.Collapsed);
                break;
        }
        return b0_2.a;
    }
}
