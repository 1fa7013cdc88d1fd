/*
 * Describes the updateUserProfile operation. The client sends document() with the input that
 * serializeVariables writes, and adapter() reads the answer into UpdateUserProfileData. The
 * profile comes back as UserProfile5. The selection asks for __typename next to the
 * apolloUserProfile fragment spread. The fragment's own definition travels in the same string, so
 * the server receives the spread and its definition together.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.GraphQlInputAdapter
import api.enums.UpdateUserProfileInput
import ui.UpdateUserProfileAdapter

/**
 * Updates the user's profile with the fields the input holds as present; the answer is the
 * profile as the apolloUserProfile fragment.
 */
data class UpdateUserProfileMutation(
    val input: UpdateUserProfileInput,
) : Mutation<UpdateUserProfileData> {
    override fun adapter(): Adapter<UpdateUserProfileData> = UpdateUserProfileAdapter.obj(false)

    /**
     * The fragment definition must stay in this string, because a server rejects a spread whose
     * fragment it cannot find. Any change to the text, even to its spacing, changes the hash that
     * id() returns.
     */
    override fun document(): String =
        "mutation updateUserProfile(\$input: UpdateUserProfileInput!) { updateUserProfile(input: \$input) { __typename ...apolloUserProfile } }  fragment apolloUserProfile on UserProfile { id authId username firstName lastName weightInKg dateOfBirth createdAt gender email subscription { id customerId accountId status plan hasOwnership activationCode createdAt } pictures { small medium } segmentation { tags segment } trackedWorkoutCompletedIds workoutCompletedIds workoutBookmarkedIds preferredModalities }"

    /**
     * The input is required, so it is always written, through the input adapter's variant 24.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        // The whole input object is written by GraphQlInputAdapter's UpdateUserProfileVariant,
        // right after its name, and that adapter decides how each of the input's fields appears.
        GraphQlInputAdapter.UpdateUserProfileVariant.obj(false).toJson(writer, customScalarAdapters, input)
    }

    /**
     * The SHA-256 of document(), as for the other operations.
     */
    override fun id(): String = "adad809e1d61b15e330cf95d6a72665bb764c43543055c0760cf1874ad90bd4c"

    override fun name(): String = "updateUserProfile"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}
