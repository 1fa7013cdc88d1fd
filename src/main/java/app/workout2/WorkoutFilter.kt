package app.workout2

/**
 * What the workout picker lists: the selected disciplines and the completed, equipment and review
 * filters, whether the filter row shows and can be changed, and whether only available (premium)
 * workouts count. Null filters are not applied.
 */
data class WorkoutFilter(
    val disciplines: Set<*> = emptySet<Any>(),
    val completedOnly: Boolean? = null,
    val hasEquipment: Boolean? = null,
    val reviewSession: Boolean? = null,
    val visible: Boolean = true,
    val available: Boolean? = null,
    val canChangeFilter: Boolean = true,
)
