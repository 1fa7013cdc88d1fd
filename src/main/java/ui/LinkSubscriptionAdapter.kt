/*
 * Maps LinkSubscriptionData to and from JSON with a single "linkSubscription" field that may be
 * null, handing the nested object to TypedObjectAdapter2 for both reading and writing.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.LinkSubscription
import app.graphql.LinkSubscriptionData

object LinkSubscriptionAdapter : Adapter<LinkSubscriptionData> {
  val RESPONSE_NAMES = listOf("linkSubscription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LinkSubscriptionData {
    var linkSubscription: LinkSubscription? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unlike the obj(false) wrappers in the other adapters here, this uses obj(true), the
        // buffered object form. The nullable() wrapper turns a JSON null into a null
        // linkSubscription instead of failing.
        0 -> linkSubscription =
            TypedObjectAdapter2.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }

    // No missingField check is made, so an absent key also leaves linkSubscription null.
    return LinkSubscriptionData(
      linkSubscription = linkSubscription
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LinkSubscriptionData) {
    writer.name("linkSubscription")
    TypedObjectAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.linkSubscription)
  }
}
