/*
 * Pairs operations with follow-up entries; toString lists operations, then followers in
 * parentheses.
 */
package app.parser

class ParserStructure(
    val operations: List<Any?>,
    val followedBy: List<Any?>,
) {
    override fun toString(): String = operations.joinToString(", ") + "(${followedBy.joinToString(";")})"
}
