/*
 * Wraps Apollo's JsonReader and JsonWriter by delegation so that generated adapters can call them
 * under short names. Every other call goes straight to the wrapped reader or writer.
 */
package app.json

import com.apollographql.apollo.api.json.JsonReader as ApolloJsonReader
import com.apollographql.apollo.api.json.JsonWriter as ApolloJsonWriter

// The generated adapters' names for Apollo's JSON reader and writer (app.json.JsonReader / e_2,
// app.json.JsonWriter / f_2, oa.e_2 / oa.f_2): Apollo's own reader and writer, with the member names
// those adapters call on them.

class e_2(val reader: ApolloJsonReader) : ApolloJsonReader by reader {
    /**
     * n0 and indexOf make the same call: selectName returns the index of the next name in names,
     * or -1 when that name is not listed.
     */
    fun n0(names: List<String>): Int = selectName(names)

    fun indexOf(names: List<String>): Int = selectName(names)

    fun s(): String? = nextString()

    companion object {
        @JvmStatic
        fun of(reader: ApolloJsonReader): e_2 = reader as? e_2 ?: e_2(reader)
    }
}

class f_2(val writer: ApolloJsonWriter) : ApolloJsonWriter by writer {
    fun z0(name: String): ApolloJsonWriter = name(name)

    fun J(value: String): ApolloJsonWriter = value(value)

    companion object {
        @JvmStatic
        fun of(writer: ApolloJsonWriter): f_2 = writer as? f_2 ?: f_2(writer)
    }
}

typealias JsonReader = e_2
typealias JsonWriter = f_2
