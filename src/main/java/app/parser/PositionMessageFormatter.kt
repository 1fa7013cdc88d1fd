/*
 * Renders a positioned failure as its position plus quoted expectation text.
 */
package app.parser

fun PositionMessageFormatter(it: PositionedFailure) =
    "position ${it.position}: '${it.expectation()}'"
