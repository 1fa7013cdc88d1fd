/*
 * Two plain constants, NONE with ordinal 0 and WARMUP with 1.
 */
package app.workout.state2;

public enum WarmupMode { NONE, WARMUP }
