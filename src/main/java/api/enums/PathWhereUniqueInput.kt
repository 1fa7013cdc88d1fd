package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * id has no default, unlike legacyId and identifier, which default to Optional.Absent.
 */
data class PathWhereUniqueInput(
    val id: Optional<Any?>,
    val legacyId: Optional<Any?> = Optional.Absent,
    val identifier: Optional<Any?> = Optional.Absent,
)
