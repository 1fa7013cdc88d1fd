package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.UserProfile5
import app.graphql.UserProfileQueryData
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils

internal object UserProfileDataAdapter2 : Resolver<UserProfileQueryData> {

    /**
     * Reads only the "userProfile" key, and a JSON null is kept as null rather than treated as
     * missing, so the result may hold no profile.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): UserProfileQueryData {
        var __userProfile: UserProfile5? = null
        // The loop runs while the next key is the only listed name and stops on any other index,
        // so a repeated key overwrites the earlier value.
        while (reader.indexOf(RESPONSE_NAMES) == 0) {
            __userProfile = Adapters.nullable(Adapters.obj(TypedFragmentAdapter, true)).fetch(reader, customScalarAdapters)
        }

        return UserProfileQueryData(
            userProfile = __userProfile,
        )
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: UserProfileQueryData) {
        writer.name("userProfile")
        // The key is always written, with an explicit null when there is no profile.
        Adapters.nullable(Adapters.obj(TypedFragmentAdapter, true)).resolve(writer, customScalarAdapters, value.userProfile)
    }

    val RESPONSE_NAMES: List<String> = CollectionUtils.singletonList("userProfile")
}
