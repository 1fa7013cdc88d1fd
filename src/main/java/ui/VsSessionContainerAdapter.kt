/*
 * Nests one level above SessionContainerAdapter: the vsSession key holds an optional
 * SessionContainer, read and written through obj(false).nullable() so its inner object is opened
 * and closed here.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.SessionContainer
import app.graphql.VsSessionContainer

object VsSessionContainerAdapter : Adapter<VsSessionContainer> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("vsSession")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VsSessionContainer {
    var vsSession: SessionContainer? = null
    // With no missing check, {"vsSession":{"session":null}} gives
    // VsSessionContainer(SessionContainer(null)), and an absent key gives
    // VsSessionContainer(null).
    while (reader.selectName(VsSessionContainerAdapter.RESPONSE_NAMES) == 0) {
      vsSession = SessionContainerAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
    }
    return VsSessionContainer(vsSession)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VsSessionContainer) {
    writer.name("vsSession")
    SessionContainerAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.vsSession)
  }
}
