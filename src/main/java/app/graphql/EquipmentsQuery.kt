/*
 * Defines the Equipments query, which takes no variables and reads each item's id, name, filterTag
 * and icon URL into EquipmentData.
 */
package app.graphql

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import ui.EquipmentListAdapter

class EquipmentsQuery : Query<EquipmentData> {
  override fun name(): String = "Equipments"

  override fun adapter(): Adapter<EquipmentData> = EquipmentListAdapter.obj(false)

  override fun id(): String = "247ee95c87340c93e933b487334863c8da870c4772b4f40a9eb1171152ae0ff9"

  /**
   * Writes nothing, since the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
  }

  /**
   * All instances count as equal because the class holds no state, and hashCode stays consistent
   * by hashing the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun document(): String = "query Equipments { equipments { id name filterTag icon { url } } }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}
