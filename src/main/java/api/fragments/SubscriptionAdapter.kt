package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.GraphQlInputAdapter
import api.enums.Plan

/**
 * Reads and writes [Subscription2] as JSON.
 * @see Subscription2
 */

object SubscriptionAdapter: Adapter<Subscription2> {

  /** JSON field names, indexed by [JsonReader.indexOf]. */
  val responseNames = listOf("id", "customerId", "accountId", "status", "plan",
          "hasOwnership", "activationCode", "createdAt")

  /**
   * Writes all eight fields in the order of responseNames; plan, activation code and creation time
   * may be null.
   */
  override fun resolve(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters, value: Subscription2) {
    writer.value("id")
     StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.value("customerId")
     StringAdapter.toJson(writer, customScalarAdapters, value.customerId)
    writer.value("accountId")
     StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
    writer.value("status")
     StringAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.value("plan")
     GraphQlInputAdapter.planAdapter.nullable().toJson(writer, customScalarAdapters,
             value.plan)
    writer.value("hasOwnership")
     BooleanAdapter.toJson(writer, customScalarAdapters, value.hasOwnership)
    writer.value("activationCode")
     NullableStringAdapter.toJson(writer, customScalarAdapters, value.activationCode)
    writer.value("createdAt")
     NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
  }

  /**
   * Reads fields in any order; an index outside responseNames ends the loop.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):Subscription2 {
    var id:String? = null
    var customerId:String? = null
    var accountId:String? = null
    var status:String? = null
    var plan:Plan? = null
    var hasOwnership:Boolean? = null
    var activationCode:String? = null
    var createdAt:String? = null
    loop@ while (true) {
      when (reader.selectName(responseNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> customerId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> accountId = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
        // Plan may be absent or null and is not checked afterwards.
        4 -> plan = GraphQlInputAdapter.planAdapter.nullable().fromJson(reader, customScalarAdapters)
        // Ownership is read with the boolean adapter and has no presence check.
        5 -> hasOwnership = BooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> activationCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only id, customerId, accountId and status are required; each absent one is reported through
    // missingField after the loop.
    if (id == null) {
      reader.missingField("id")
    }
    if (customerId == null) {
      reader.missingField("customerId")
    }
    if (accountId == null) {
      reader.missingField("accountId")
    }
    if (status == null) {
      reader.missingField("status")
    }
    // Optional fields, plan, ownership, activation code and creation time, pass through as read,
    // possibly null.
    return Subscription2(
        id = id,
        customerId = customerId,
        accountId = accountId,
        status = status,
        plan = plan,
        hasOwnership = hasOwnership,
        activationCode = activationCode,
        createdAt = createdAt,
    )
  }
}
