/*
 * Four plain constants with no JSON names; NONE has ordinal 0.
 */
package app.workout.state2;

public enum SegmentKind { NONE, INTRO, OUTRO, TUTORIAL }
