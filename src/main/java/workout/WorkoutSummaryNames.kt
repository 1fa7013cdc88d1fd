/*
 * Declares two type aliases and nothing else, so any change to the aliased types reaches every
 * file that imports these names.
 */
package workout

// The names the summary's step sequence (app/summary/SequenceStepCoroutine.kt) imports: its sounds are the app's
// sounds (app.workout2.PanelPresented: WORKOUT_COMPLETE, CONFIRMATION), its tab colour a console light effect.
typealias WorkoutSummaryPlayer = app.workout2.PanelPresented
typealias ThemeColor = lights.LightEffect
