/*
 * Describes the createUserProfile operation for Apollo: its document text with the profile
 * fragment, its id and name, how its one input variable is written, and the adapter that reads the
 * answer. The Apollo client calls these members when it sends the operation, and uses the adapter
 * to parse the response into CreateUserProfileData.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.InputObjectAdapter
import api.enums.CreateUserProfileInput
import ui.CreateUserProfileAdapter

/**
 * Creates the signed-in user's profile; the answer is the new profile as the apolloUserProfile
 * fragment.
 */
data class CreateUserProfileMutation(
    val createUserProfileInput: CreateUserProfileInput,
) : Mutation<CreateUserProfileData> {
    /**
     * Gives Apollo the adapter that turns the response's data object into CreateUserProfileData.
     */
    override fun adapter(): Adapter<CreateUserProfileData> = CreateUserProfileAdapter.obj(false)

    /**
     * The id must be recomputed whenever this text changes, because persisted-query servers look
     * the operation up by that id.
     */
    override fun document(): String =
        "mutation createUserProfile(\$createUserProfileInput: CreateUserProfileInput!) { createUserProfile(input: \$createUserProfileInput) { __typename ...apolloUserProfile } }  fragment apolloUserProfile on UserProfile { id authId username firstName lastName weightInKg dateOfBirth createdAt gender email subscription { id customerId accountId status plan hasOwnership activationCode createdAt } pictures { small medium } segmentation { tags segment } trackedWorkoutCompletedIds workoutCompletedIds workoutBookmarkedIds preferredModalities }"

    /**
     * The input is required, so it is always written, through the input adapter's index 14.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // This name must match the variable declared in the document, or the server will not bind
        // the input.
        writer.name("createUserProfileInput")
        InputObjectAdapter.createUserProfileInput.obj(false).toJson(writer, customScalarAdapters, createUserProfileInput)
    }

    /**
     * The SHA-256 of document(), as for the other operations.
     */
    override fun id(): String = "e5ec15bf6366e818efbd8fa33fbbab33fc3ff648b8f6a142100e4c2db48b1856"

    /**
     * Equals the operation name declared in the document text.
     */
    override fun name(): String = "createUserProfile"

    /**
     * The root is the data field on the Mutation type, where Apollo starts reading and normalising
     * the response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}
