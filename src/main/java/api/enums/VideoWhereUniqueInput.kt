package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * id defaults to Optional.Absent, so lookups can go by identifier alone.
 */
data class VideoWhereUniqueInput(
    val id: Optional<Any?> = Optional.Absent,
    val identifier: Optional<Any?>,
)
