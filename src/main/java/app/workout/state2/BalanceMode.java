/*
 * Three plain constants with no JSON names, ordinals 0 to 2.
 */
package app.workout.state2;

public enum BalanceMode { MORE_TRAINER, MORE_MUSIC, BALANCED }
