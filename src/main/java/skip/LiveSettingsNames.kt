/*
 * Pure aliases, so values pass freely between these names and their state2 types.
 */
package skip

/** The live settings' parameter types under the names that their Moshi adapter imports (DalmeVioParams names them so). */
typealias SetupUpdateContinuation = app.workout.state2.SegmentKind
typealias UserPair = app.workout.state2.WarmupMode
