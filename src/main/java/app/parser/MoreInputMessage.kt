/*
 * Returns a constant message saying more input remains to consume.
 */
package app.parser

fun MoreInputMessage() = "There is more input to consume"
