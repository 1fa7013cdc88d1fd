package app.compose5

/**
 * The full program detail state; its sections are the screen's weeks.
 */
data class ProgramDetailScreenState(
    val id: String,
    val title: String,
    val description: String,
    val numberOfWeeks: Int,
    val skillLevel: String,
    val heroImage: String,
    val trailerUrl: String,
    val fitnessLevel: Float,
    val numberOfActiveDays: Int,
    val minutesPerDayMin: Int,
    val minutesPerDayMax: Int,
    val sections: List<Section>,
    val badge: Badge,
    val trainers: List<Trainer>,
    val equipment: List<Equipment>,
    val levels: List<Level>,
    val stats: Stats,
    val recommendedSchedule: List<Schedule>,
)
