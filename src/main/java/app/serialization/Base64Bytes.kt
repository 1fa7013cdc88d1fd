/*
 * Converts bytes to and from standard Base64 text, and reads short byte runs as little-endian
 * numbers.
 */
package app.serialization

import java.util.Base64

fun ByteArray.toBase64(): String = Base64.getEncoder().encodeToString(this)

/**
 * Throws IllegalArgumentException on text that is not valid Base64.
 */
fun String.decodeBase64Bytes(): ByteArray = Base64.getDecoder().decode(this)

/**
 * Reads up to four bytes as a little-endian unsigned number, e.g. 02 01 00 00 gives 258.
 */
fun ByteArray.timestamp(): Int = foldIndexed(0) { i, acc, b -> acc or ((b.toInt() and 0xff) shl (8 * i)) }
