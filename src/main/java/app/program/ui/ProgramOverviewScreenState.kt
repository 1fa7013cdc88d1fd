/*
 * Immutable snapshot of one program as the overview screen shows it. The view model publishes it
 * through programState, and SectionRowContent reads its trainers and equipment lists.
 */
package app.program.ui

data class ProgramOverviewScreenState(val id: String, val title: String, val description: String, val numberOfWeeks: Int, val skillLevel: String, val heroImage: String, val trailerUrl: String, val fitnessLevel: Float, val numberOfActiveDays: Int, val minutesPerDayMin: Int, val minutesPerDayMax: Int, val optedIn: Boolean, val sections: List<Section>, val trainers: List<Trainer>, val equipment: List<Equipment>, val levels: List<Level>, val recommendedSchedule: List<Schedule>)
