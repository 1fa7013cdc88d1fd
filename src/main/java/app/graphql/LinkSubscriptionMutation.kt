/*
 * Describes the linkSubscription mutation to Apollo: its text, fixed id and name, how its single
 * input variable is written, and which adapter reads the response. Apollo calls serializeVariables
 * to build the request body, then reads the reply into LinkSubscriptionData through the adapter.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.InputObjectAdapter
import api.enums.LinkSubscriptionInput
import ui.LinkSubscriptionAdapter

data class LinkSubscriptionMutation(
    val input: LinkSubscriptionInput
) : Mutation<LinkSubscriptionData> {
    override fun adapter(): Adapter<LinkSubscriptionData> {
        return LinkSubscriptionAdapter.obj(false)
    }

    override fun document(): String {
        // The text declares $input as non-null, so a value must always be sent; the profile fields
        // come back through the apolloUserProfile fragment.
        return "mutation linkSubscription(\$input: LinkSubscriptionInput!) { linkSubscription(input: \$input) { __typename ...apolloUserProfile } }  fragment apolloUserProfile on UserProfile { id authId username firstName lastName weightInKg dateOfBirth createdAt gender email subscription { id customerId accountId status plan hasOwnership activationCode createdAt } pictures { small medium } segmentation { tags segment } trackedWorkoutCompletedIds workoutCompletedIds workoutBookmarkedIds preferredModalities }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The key must be written before its value and must match the $input name in the document
        // text.
        writer.name("input")
        InputObjectAdapter.linkSubscriptionInput.obj(false).toJson(writer, customScalarAdapters, input)
    }

    override fun id(): String {
        return "74946867cdaed90c4af52ffa63e566e8cdfeca72f3f7bc335fc00658f6ba4b93"
    }

    override fun name(): String {
        return "linkSubscription"
    }

    /**
     * Builds a root field named "data" of type "Mutation" that has no arguments or selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}
