/*
 * Maps every PlayerState to a case number for a play or pause button, through an array indexed by
 * the state's ordinal.
 */
package app.radio.feed;

import app.playback.state.PlayerState;

/**
 * Written new, from the music settings' play button (app/music/ui/PlayerControlAction.java, which plays on case 1 and
 * pauses otherwise): the when-mapping over the radio's PlayerState. Every state but PLAYING maps to 1, so the button
 * pauses a playing radio and plays it otherwise (the player itself restarts an unavailable one).
 */
public abstract class PlayerStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by values(), so every state has a slot and a lookup by ordinal never
        // goes out of range.
        int[] iArr = new int[PlayerState.values().length];
        for (PlayerState state : PlayerState.values()) {
            // Only PLAYING gets 0, the pause case; every other state, MO_MORE_SONG and OFFLINE
            // included, gets 1, the play case.
            iArr[state.ordinal()] = state == PlayerState.PLAYING ? 0 : 1;
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
