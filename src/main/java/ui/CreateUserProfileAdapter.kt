package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.CreateUserProfile
import app.graphql.CreateUserProfileData
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils

internal object CreateUserProfileAdapter : Resolver<CreateUserProfileData> {

    /**
     * A missing "createUserProfile" key and a JSON null both leave the field null, and neither is
     * reported as missing.
     */
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): CreateUserProfileData {
        var __createUserProfile: CreateUserProfile? = null
        // The true flag passed to obj differs from the false used for plain objects, and it must
        // match in resolve.
        while (reader.indexOf(RESPONSE_NAMES) == 0) {
            __createUserProfile = Adapters.nullable(Adapters.obj(TypedObjectAdapter, true)).fetch(reader, customScalarAdapters)
        }

        return CreateUserProfileData(
            createUserProfile = __createUserProfile,
        )
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: CreateUserProfileData) {
        writer.name("createUserProfile")
        // The key is always written, and a null value comes out as JSON null.
        Adapters.nullable(Adapters.obj(TypedObjectAdapter, true)).resolve(writer, customScalarAdapters, value.createUserProfile)
    }

    val RESPONSE_NAMES: List<String> = CollectionUtils.singletonList("createUserProfile")
}
