/*
 * Converts HeroImageDetail to and from a flat JSON object with four string fields. id, url and
 * fileName use StringAdapter and must be present, while identifier uses NullableStringAdapter and
 * may be null or missing. fromJson accepts the keys in any order and skips others; toJson writes
 * all four names in FIELD_NAMES order.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.HeroImageDetail

internal object FileAdapter3: Adapter<HeroImageDetail> {
    /**
     * Indexes in this list are the when branch numbers in fromJson, so a change in order needs the
     * matching branch changes.
     */
    private val FIELD_NAMES = listOf(
        "id",
        "identifier",
        "url",
        "fileName"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HeroImageDetail {
        var id: String? = null
        var identifier: String? = null
        var url: String? = null
        var fileName: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                    // A JSON null in a required string fails inside StringAdapter during the read,
                    // before the missing-field checks below are reached.
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    // identifier is read with NullableStringAdapter, the nullable string adapter, so null is kept
                    // as a valid value.
                    identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    url = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                3 -> {
                    fileName = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // Only the three required fields are checked. For {"id":"a","url":"u","fileName":"f"} the
        // result is built with identifier = null, while the same input without url makes
        // missingField throw.
        if (id == null) missingField(reader, "id")
        if (url == null) missingField(reader, "url")
        if (fileName == null) missingField(reader, "fileName")
        return HeroImageDetail(
            id = id!!,
            identifier = identifier,
            url = url!!,
            fileName = fileName!!
        )
    }

    /**
     * Writes all four names unconditionally, so a value read by fromJson is written back with the
     * same set of keys.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HeroImageDetail
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("identifier")
        // NullableStringAdapter writes a JSON null when identifier is null, so the identifier name
        // is still present in the output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("fileName")
        StringAdapter.toJson(writer, customScalarAdapters, value.fileName)
    }
}
