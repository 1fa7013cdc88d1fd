package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Every field is required; callers pass a Optional<Any?> even for unchanged fields.
 */
data class UpdateUserProfileInput(
    val firstName: Optional<Any?>,
    val lastName: Optional<Any?>,
    val username: Optional<Any?>,
    val weightInKg: Optional<Any?>,
    val dateOfBirth: Optional<Any?>,
    val gender: Optional<Any?>,
    val pictureBase64: Optional<Any?>,
)
