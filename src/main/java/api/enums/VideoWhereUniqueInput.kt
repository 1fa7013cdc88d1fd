package api.enums

import app.adapters.EmptyCodec
import app.filters.FieldFilter

/**
 * id defaults to EmptyCodec, so lookups can go by identifier alone.
 */
data class VideoWhereUniqueInput(
    val id: FieldFilter = EmptyCodec,
    val identifier: FieldFilter,
)
