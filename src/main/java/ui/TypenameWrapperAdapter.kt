/*
 * Converts an object that holds a __typename and the fields of the UserProfile2 fragment, flat in
 * one object, to and from UpdateUserProfile, using the app's own Resolver, JsonReader and
 * JsonWriter types. fetch scans for the typename, rewinds, and hands the whole object to the
 * fragment adapter. resolve writes the typename and then the fragment's fields into the same
 * object.
 */
package ui

import api.fragments.UserProfile2
import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.UpdateUserProfile
import app.json.JsonReader
import app.json.JsonWriter
import util.CollectionUtils
import errors.ReaderErrors

object TypenameWrapperAdapter : Resolver<UpdateUserProfile> {
    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): UpdateUserProfile {
        var __typename: String? = null
        var apolloUserProfile: UserProfile2? = null
        while (true) {
            // Only index 0 is handled; any other result from indexOf ends the scan.
            when (reader.indexOf(this.responseNames)) {
                0 -> __typename = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment's fields are then read from the same object by its own adapter.
        reader.rewind()
        // After the rewind, the fragment adapter reads from the start of the object again and
        // picks up the fields the loop passed over.
        apolloUserProfile = api.fragments.UserProfileAdapter.read(reader, customScalarAdapters)
        // A missing __typename fails only here, after the fragment has already been read.
        if (__typename == null) throw ReaderErrors.missingField(reader, "__typename")
        return UpdateUserProfile(__typename, apolloUserProfile)
    }

    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: UpdateUserProfile) {
        writer.name("__typename")
        Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.typename)
        // The fragment's fields follow __typename in the same object, with no nested name.
        api.fragments.UserProfileAdapter.write(writer, customScalarAdapters, value.apolloUserProfile)
    }

    /**
     * The single name gives index 0 in the when above.
     */
    val responseNames = CollectionUtils.singletonList("__typename")

}
