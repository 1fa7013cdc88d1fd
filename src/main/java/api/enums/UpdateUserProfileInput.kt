package api.enums

import app.filters.FieldFilter

/**
 * Every field is required; callers pass a FieldFilter even for unchanged fields.
 */
data class UpdateUserProfileInput(
    val firstName: FieldFilter,
    val lastName: FieldFilter,
    val username: FieldFilter,
    val weightInKg: FieldFilter,
    val dateOfBirth: FieldFilter,
    val gender: FieldFilter,
    val pictureBase64: FieldFilter,
)
