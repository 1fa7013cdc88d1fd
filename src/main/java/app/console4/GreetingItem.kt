package app.console4

/**
 * A greeting section item whose index is always 0, which toString also reports.
 */
data class GreetingItem(val title: String) : SectionItem() {
    override fun getIndex(): Int = 0

    override fun toString(): String = "Greeting(index=0, title=$title)"
}
