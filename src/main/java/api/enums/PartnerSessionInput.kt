package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * userId and uuid are plain values; calories and mobilePlatform default to Optional.Absent.
 */
data class PartnerSessionInput(
    val userId: Int,
    val uuid: String,
    val drillData: Optional<Any?>,
    val calories: Optional<Any?> = Optional.Absent,
    val mobilePlatform: Optional<Any?> = Optional.Absent,
    val hrmConnected: Optional<Any?>,
)
