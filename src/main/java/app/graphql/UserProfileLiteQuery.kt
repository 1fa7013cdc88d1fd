/*
 * Defines the userProfileLite query, which takes no variables and fetches the user profile through
 * the apolloUserProfile fragment, then decodes it with UserProfileDataAdapter2 into
 * UserProfileQueryData.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import ui.UserProfileDataAdapter2

class UserProfileLiteQuery : Query<UserProfileQueryData> {
  override fun name(): String = "userProfileLite"

  override fun adapter(): Adapter<UserProfileQueryData> = UserProfileDataAdapter2.obj(false)

  override fun id(): String = "d74b7be318a995b1f4fc300701728c59b562b409c925b2e2c76b0eb45e97ba92"

  /**
   * Writes nothing because the query takes no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
  }

  /**
   * Every instance equals every other because the class has no fields, and hashCode hashes the
   * class to stay consistent.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * The document holds the full query plus the apolloUserProfile fragment, and the response
   * adapter must match these fields.
   */
  override fun document(): String =
      "query userProfileLite { userProfile { __typename ...apolloUserProfile } }  fragment apolloUserProfile on UserProfile { id authId username firstName lastName weightInKg dateOfBirth createdAt gender email subscription { id customerId accountId status plan hasOwnership activationCode createdAt } pictures { small medium } segmentation { tags segment } trackedWorkoutCompletedIds workoutCompletedIds workoutBookmarkedIds preferredModalities }"

    /**
     * The root field is named data on type Query and carries no selections of its own.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
