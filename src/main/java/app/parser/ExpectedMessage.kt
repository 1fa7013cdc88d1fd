/*
 * Formats an error naming the expected token and the text found.
 */
package app.parser

fun ExpectedMessage(
    expectedToken: ExpectedToken,
    input: CharSequence,
    start: Int,
    end: Int
) = "Expected ${expectedToken.text} but got ${
    input.subSequence(start, start + end + 1)
}"
