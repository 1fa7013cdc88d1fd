package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.adapters.FieldSpecExt
import ui.EquipmentListAdapter

class EquipmentsQuery : FieldSpecExt {
  override fun name(): String = "Equipments"

  override val location: ResponseAdapter
    get() = EquipmentListAdapter.obj(false)

  /**
   * The id must change whenever the alias text changes, because the two are sent as a pair.
   */
  override fun id(): String = "247ee95c87340c93e933b487334863c8da870c4772b4f40a9eb1171152ae0ff9"

  /**
   * The query takes no variables, so nothing is written.
   */
  override fun apply(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * Every EquipmentsQuery is equal to every other, since it carries no fields.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override val alias: String = "query Equipments { equipments { id name filterTag icon { url } } }"
}
