/*
 * Five plain constants, STARTING with ordinal 0 through CLOSED with 4.
 */
package app.workout.state2;

public enum PlayerStatus { STARTING, PLAYING, PAUSED, COMPLETED, CLOSED }
