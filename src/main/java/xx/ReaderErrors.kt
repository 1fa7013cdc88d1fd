/*
 * Exposes Apollo's missing-field failure as a static call and aliases the reader errors type under
 * this package.
 */
package xx

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField

/** Apollo's missingField (a required field absent from the response), under the generated adapters' names. */
object l0_2 {
    /**
     * JvmStatic lets callers reach E on the class without going through INSTANCE; the Nothing
     * return type means the call always throws.
     */
    @JvmStatic
    fun E(reader: JsonReader, name: String): Nothing = missingField(reader, name)
}

typealias ReaderErrors = errors.ReaderErrors
