/*
 * Maps a HeroImage3 to and from a JSON object holding one required string, url. fromJson loops
 * while selectName matches url, reading it with StringAdapter. Once the loop ends, an absent url
 * makes missingField fail rather than producing a HeroImage3 without one.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.HeroImage3

object UrlAdapter4 : Adapter<HeroImage3> {
    val RESPONSE_NAMES: List<String> =
        listOf(
            "url"
        )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeroImage3) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeroImage3 {
        var url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }
        return HeroImage3(
            url = url ?: missingField(reader, "url")
        )
    }
}
