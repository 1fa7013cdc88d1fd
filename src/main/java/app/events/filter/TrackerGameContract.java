/*
 * Contract between the tracker screens and their state: a read-only board flow, seven mutable
 * state flows the screens read and write, and eight action callbacks.
 */
package app.events.filter;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlow;

public interface TrackerGameContract {

    StateFlow getBoard();

    // UI state
     MutableStateFlow isRunning();
     MutableStateFlow getSelectedTool();
     MutableStateFlow getLevel();
     MutableStateFlow isTimerRunning();
     MutableStateFlow isSoundEnabled();
     MutableStateFlow getElapsedTime();
     MutableStateFlow getCountdown();

    // Actions
    void onStart();
    void onResume();
    void onTap();
    void onReset();
    void onTick();
    void onPause();
    void onStop();
    void onDispose();
}
