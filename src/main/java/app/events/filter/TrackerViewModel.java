/*
 * Holds the tracker screen state in MutableStateFlows with fixed starting values and implements
 * every action as an empty method. State therefore changes only when callers set the flows
 * themselves; a call such as onStart through ActionInvoker leaves everything as it was. getBoard
 * returns the same mutable board flow under the read-only StateFlow type.
 */
package app.events.filter;

import app.strikes.DefaultTool;

import app.strikes.GameStep;

import app.ui.components.BaseDecoder;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

public final class TrackerViewModel implements TrackerGameContract {
    /**
     * The board starts at GameStep.INITIAL and changes only through direct writes, since no action
     * here touches it.
     */
    public final MutableStateFlow board = StateFlowKt.MutableStateFlow(GameStep.INITIAL);

    public final MutableStateFlow isRunning = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public final MutableStateFlow selectedTool = StateFlowKt.MutableStateFlow(DefaultTool.INSTANCE);
    public final MutableStateFlow level = StateFlowKt.MutableStateFlow(1);
    public final MutableStateFlow timerRunning;
    public final MutableStateFlow soundEnabled;
    public final MutableStateFlow elapsedTime;
    public final MutableStateFlow countdown;

    public TrackerViewModel() {
        // One Boolean.FALSE value seeds two separate flows; setting one leaves the other false.
        Boolean initial = Boolean.FALSE;
        this.timerRunning = StateFlowKt.MutableStateFlow(initial);
        this.soundEnabled = StateFlowKt.MutableStateFlow(initial);
        // Elapsed time starts as the text BaseDecoder produces for zero, so like the countdown it
        // holds a string rather than a number.
        this.elapsedTime = StateFlowKt.MutableStateFlow(BaseDecoder.formatTrackTime(0L));
        this.countdown = StateFlowKt.MutableStateFlow("00:10.2");
    }

    @Override
    public StateFlow getBoard() {
        return this.board;
    }

    @Override
    public MutableStateFlow isRunning() {
        return this.isRunning;
    }

    @Override
    public MutableStateFlow getSelectedTool() {
        return this.selectedTool;
    }

    @Override
    public MutableStateFlow getLevel() {
        return this.level;
    }

    @Override
    public MutableStateFlow isTimerRunning() {
        return this.timerRunning;
    }

    @Override
    public MutableStateFlow isSoundEnabled() {
        return this.soundEnabled;
    }

    @Override
    public MutableStateFlow getElapsedTime() {
        return this.elapsedTime;
    }

    @Override
    public MutableStateFlow getCountdown() {
        return this.countdown;
    }

    /**
     * All eight actions are empty, so ActionInvoker and the screens can call them without any
     * change of state.
     */
    @Override
    public void onTap() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onTick() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDispose() {
    }
}
