/*
 * Ten plain constants, with ordinals running from PLAY at 0 to FORCE_SKIP at 9.
 */
package app.workout.state2;

public enum PlaybackAction { PLAY, PAUSE, SKIP, SKIP_2, MORE_TRAINER, MORE_MUSIC, BALANCED, EXIT, PUNCH, FORCE_SKIP}
