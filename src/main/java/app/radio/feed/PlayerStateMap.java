/*
 * Two static lookup tables, built once at class load, that turn enum ordinals into small case
 * numbers for switch statements; a zero entry means the constant has no case.
 */
package app.radio.feed;

import app.playback.state.PlayerState;

import fm.feed.android.playersdk.State;

public abstract class PlayerStateMap {
    public static final int[] $SwitchMap$app$playback$state$PlayerState;
    public static final int[] $SwitchMap$fm$feed$android$playersdk$State;

    static {
        // Sized by values().length so any PlayerState ordinal is a valid index; only UNAVAILABLE
        // maps to 1, every other state reads 0.
        int[] iArr = new int[PlayerState.values().length];
        // If a named constant does not exist in the enum loaded at runtime, NoSuchFieldError is
        // swallowed and that slot stays 0, so class initialisation still succeeds.
        try {
            iArr[PlayerState.UNAVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$playback$state$PlayerState = iArr;
        // Eight SDK states map to 1 through 8 in listed order, e.g. the slot at
        // State.PLAYING.ordinal() holds 3.
        int[] stateArr = new int[State.values().length];
        try {
            stateArr[State.AVAILABLE_OFFLINE_ONLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateArr[State.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateArr[State.PLAYING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateArr[State.STALLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateArr[State.READY_TO_PLAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateArr[State.UNAVAILABLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateArr[State.UNINITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateArr[State.WAITING_FOR_ITEM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$fm$feed$android$playersdk$State = stateArr;
    }
}
