/*
 * Pairs a title with an optional, untyped list of items.
 */
package app.workout3

class TitledItems(
    val title: String,
    val items: ArrayList<Any>?
)
