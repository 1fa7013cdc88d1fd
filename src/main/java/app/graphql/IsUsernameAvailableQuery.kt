/*
 * Defines the Apollo query that asks the server whether one username is available. Apollo calls
 * these members itself: document() gives the query text, serializeVariables writes the username as
 * its only variable, and UsernameAvailabilityAdapter parses the reply into
 * UsernameAvailabilityData. Callers only construct it with a username.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import ui.UsernameAvailabilityAdapter

data class IsUsernameAvailableQuery(val username: String) : Query<UsernameAvailabilityData> {
    override fun adapter(): Adapter<UsernameAvailabilityData> {
        return UsernameAvailabilityAdapter.obj(false)
    }

    override fun document(): String {
        return "query isUsernameAvailable(\$username: String!) { isUsernameAvailable(username: \$username) }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("username")
        // The String! variable is written through StringAdapter whatever withDefaultValues says.
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            username
        )
    }

    override fun id(): String {
        return "66c253b1750d152c4e6a98531beb50d7ed13c79d809c5d1e86eefd1351133739"
    }

    override fun name(): String {
        return "isUsernameAvailable"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
