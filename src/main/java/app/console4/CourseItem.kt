package app.console4

import app.fitness.ui.CourseListItemState

/**
 * A course section item whose index is its private id, with a toString that labels it Course and
 * prints the id as index.
 */
data class CourseItem(private val id: Int, val title: String?, val subtitle: String?, val cardStates: List<CourseListItemState>) : SectionItem() {
    override fun getIndex(): Int = id

    override fun toString(): String =
        "Course(index=$id, title=$title, subtitle=$subtitle, cardStates=$cardStates)"
}
