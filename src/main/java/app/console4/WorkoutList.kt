/*
 * Workout shelf data that is served through the HomeSection getters. getAction returns the
 * optional emptyState, and type records which ShelfType this shelf is.
 */
package app.console4

import app.section.SectionEmptyState
import app.shelves.ShelfType

data class WorkoutList(
    private val index: Int,
    private val title: String,
    private val hasMoreArrow: Boolean,
    private val cards: List<AllWorkoutCard>,
    val emptyState: SectionEmptyState?,
    val type: ShelfType
) : SectionItem(), HomeSection {
    override fun getIndex() = index
    override fun getTitle() = title
    override fun hasMoreArrow() = hasMoreArrow
    override fun getCards() = cards

    override fun getAction(): SectionEmptyState? = emptyState
}
