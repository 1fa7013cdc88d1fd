package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.InputObjectAdapter
import api.enums.BotWhereInput
import ui.BotListAdapter

/**
 * query allBots($input: BotWhereInput!) {
 *   bots(where: $input) {
 *     id
 *     name
 *     nameAlt
 *     description
 *     biography
 *     enabled
 *     locked
 *     difficultyLevel
 *     avatar {
 *       url(transformation: {image: {resize: {width: 200, height: 200, fit: scale}}})
 *     }
 *     image {
 *       url
 *     }
 *     avatarAlt {
 *       url(transformation: {image: {resize: {width: 200, height: 200, fit: scale}}})
 *     }
 *     imageAlt {
 *       url
 *     }
 *   }
 * }
 */
data class AllBotsQuery(
    val input: BotWhereInput) : Query<BotsData> {
    override fun adapter(): Adapter<BotsData> =
        BotListAdapter.obj(false)

    /**
     * Both avatar fields request a 200 by 200 scaled image, while image and imageAlt return the
     * unscaled URL.
     */
    override fun document(): String =
        "query allBots(${'$'}input: BotWhereInput!) { bots(where: ${ '$' }input) { id name nameAlt description biography enabled locked difficultyLevel avatar { url(transformation: { image: { resize: { width: 200 height: 200 fit: scale }  }  } ) } image { url } avatarAlt { url(transformation: { image: { resize: { width: 200 height: 200 fit: scale }  }  } ) } imageAlt { url } } }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // input is required (BotWhereInput!), so it is always written, with no presence check as
        // in StacksQuery.
        writer.name("input")
        // Written as a non-null object; a null input is not accepted here.
        InputObjectAdapter.botWhereInput.obj(false).toJson(writer, customScalarAdapters, input)
    }

    /**
     * Fixed identifier tied to the text in document(); editing the query without changing it
     * desynchronises the two.
     */
    override fun id(): String {
        return "f2ef05aca4afeb93420e39149d07fb49cd121a59ef31cce2f9166b97e71ba5d1"
    }

    override fun name(): String {
        return "allBots"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
