/*
 * Gson adapter that writes a boolean as 1 or 0 and reads any nonzero integer as true.
 */
package fm.feed.android.playersdk.models

import com.google.gson.TypeAdapter
import jsonstream.JsonTokenReader
import jsonstream.JsonTokenWriter

class BooleanAdapter : TypeAdapter<Boolean>() {
    override fun write(out: JsonTokenWriter, value: Boolean) {
        out.value(if (value) 1L else 0L)
    }

    override fun read(input: JsonTokenReader): Boolean {
        return input.nextInt() != 0
    }
}
