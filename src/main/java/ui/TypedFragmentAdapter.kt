package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import errors.missingField
import api.fragments.UserProfileAdapter
import app.graphql.UserProfile5
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils

internal object TypedFragmentAdapter : Resolver<UserProfile5> {

    /**
     * First scans for "__typename", then reads the same object again for the fragment fields.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): UserProfile5 {
        var __typename: String? = null
        while (reader.indexOf(RESPONSE_NAMES) == 0) {
            __typename = Adapters.StringAdapter.fetch(reader, customScalarAdapters)
        }

        // The fragment is read from the same object, so start it over
        reader.rewind()
        // This read depends on the rewind above, because the earlier loop has already moved the
        // reader past the fields.
        val userProfile = UserProfileAdapter.read(reader, customScalarAdapters)

        return UserProfile5(
            `__typename` = __typename ?: reader.missingField("__typename"),
            userProfile = userProfile,
        )
    }

    /**
     * The fragment's fields are written directly after "__typename" into the same object, not
     * nested under their own key.
     */
    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: UserProfile5) {
        writer.name("__typename")
        Adapters.StringAdapter.resolve(writer, customScalarAdapters, value.__typename)

        UserProfileAdapter.write(writer, customScalarAdapters, value.userProfile)
    }

    val RESPONSE_NAMES: List<String> = CollectionUtils.singletonList("__typename")
}
