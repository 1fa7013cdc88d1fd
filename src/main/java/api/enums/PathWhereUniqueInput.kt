package api.enums

import app.adapters.EmptyCodec
import app.filters.FieldFilter

/**
 * id has no default, unlike legacyId and identifier, which default to EmptyCodec.
 */
data class PathWhereUniqueInput(
    val id: FieldFilter,
    val legacyId: FieldFilter = EmptyCodec,
    val identifier: FieldFilter = EmptyCodec,
)
