/*
 * Defines a GraphQL query with no variables that fetches the user profile's onboardingProgramId,
 * and UserProfileDataAdapter parses the response into UserProfileData. document, id and name
 * identify the operation, and serializeVariables writes nothing to the request.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import ui.UserProfileDataAdapter

/**
 * query UserOnboardingProgramId {
 *   userProfile {
 *     onboardingProgramId
 *   }
 * }
 */
class UserOnboardingProgramIdQuery : Query<UserProfileData> {
    override fun adapter(): Adapter<UserProfileData> =
        UserProfileDataAdapter.obj(false)

    override fun document(): String =
        "query UserOnboardingProgramId { userProfile { onboardingProgramId } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // this query has no variables
    }

    /**
     * Any two instances are equal when their runtime classes match, since the query has no fields
     * that could differ.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && this.javaClass == other::class.java
    }

    /**
     * Matches equals, because every instance of the same class hashes to the same class-based
     * value.
     */
    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun id(): String {
        return "22cfac3824e59441eeff746cea3fd32e5ee83549ec67bb4cff8fc62e9c17d56b"
    }

    override fun name(): String {
        return "UserOnboardingProgramId"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
