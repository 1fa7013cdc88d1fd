package app.console4

/**
 * The index is private but readable through getIndex.
 */
data class CourseItem(private val index: Int, val title: String?, val subtitle: String?, val cardStates: List<*>) : SectionItem() {
    override fun getIndex(): Int = index

    override fun toString(): String =
        "Course(index=$index, title=$title, subtitle=$subtitle, cardStates=$cardStates)"
}
