/*
 * Section item holding a titled card list, placed by its index.
 */
package app.console4

data class CardStack(
    private val index: Int,
    val title: String,
    val cards: List<Any>
) : SectionItem() {
    override fun getIndex(): Int = index

    override fun toString(): String = "Stack(index=$index, title=$title, cards=$cards)"
}
