/*
 * Holds one pause's optional start and end instants, which DrillInfo keeps as a list.
 */
package drill.info

import app.serialization.ReferenceTimeInstantSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name replaces the qualified class name as the serialized type name.
 */
@Serializable
@SerialName("com.cynenix.drill.info.DrillPauseInfo")
data class DrillPauseInfo(
    @SerialName("starting_date")
    @Serializable(with = ReferenceTimeInstantSerializer::class)
    var startDate: Instant? = null,
    @SerialName("ending_date")
    @Serializable(with = ReferenceTimeInstantSerializer::class)
    var endDate: Instant? = null,
)
