package api.enums

import app.adapters.EmptyCodec
import app.filters.FieldFilter

/**
 * userId and uuid are plain values; calories and mobilePlatform default to EmptyCodec.
 */
data class PartnerSessionInput(
    val userId: Int,
    val uuid: String,
    val drillData: FieldFilter,
    val calories: FieldFilter = EmptyCodec,
    val mobilePlatform: FieldFilter = EmptyCodec,
    val hrmConnected: FieldFilter,
)
