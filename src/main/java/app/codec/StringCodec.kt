/*
 * Turns text into Base64.
 */
package app.codec

import java.util.Base64

/** The text form of a drill's record in a session upload: Base64 of its JSON, as the session service reads it back. */
object StringCodec {
    /**
     * Encodes the text's UTF-8 bytes with standard padded Base64: "hi" becomes "aGk=".
     */
    fun encode(text: String): String = Base64.getEncoder().encodeToString(text.encodeToByteArray())
}
