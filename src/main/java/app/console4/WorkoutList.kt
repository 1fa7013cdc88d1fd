package app.console4

import app.section.SectionEmptyState
import app.shelves.ShelfType

data class WorkoutList(
    override val index: Int,
    override val title: String,
    override val hasMoreArrow: Boolean,
    override val cards: List<AllWorkoutCard>,
    val emptyState: SectionEmptyState?,
    val type: ShelfType
) : SectionItem(), HomeSection {
    /**
     * Exposes the nullable empty state as the HomeSection action, so a list with no empty state
     * has no action.
     */
    override val action: SectionEmptyState?
        get() = emptyState
}
