/*
 * Aliases two app.workout2 state types so load checks can use these names.
 */
package achievements

/** The load states under the names the profile screen (app/profile2/ProfileScreenKt.kt) checks: loading, failed. */
typealias LoadingState = app.workout2.IdleState
typealias ErrorState = app.workout2.NamedOpponent
