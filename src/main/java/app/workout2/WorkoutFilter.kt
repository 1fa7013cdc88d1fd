package app.workout2

/**
 * What the workout picker lists: the selected disciplines and the completed, equipment and review
 * filters, whether it lists the tutorials instead of the workouts (visible, the filter's skills mode:
 * off, as the workouts tab opens), whether the filter can be changed, and whether only available
 * (premium) workouts count. Null filters are not applied.
 */
data class WorkoutFilter(
    val disciplines: Set<*> = emptySet<Any>(),
    val completedOnly: Boolean? = null,
    val hasEquipment: Boolean? = null,
    val reviewSession: Boolean? = null,
    val visible: Boolean = false,
    val available: Boolean? = null,
    val canChangeFilter: Boolean = true,
)
