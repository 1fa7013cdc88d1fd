/*
 * Groups a value with a parser structure and a count as read-only fields.
 */
package app.parser

class OperationEntry(
    val value: Any?,
    val parserStructure: ParserStructure,
    val count: Int,
)
