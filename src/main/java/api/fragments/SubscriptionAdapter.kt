package api.fragments

import api.adapters.GraphQlInputAdapter
import api.enums.Plan
import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.errors.missingField
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes [Subscription2] as JSON.
 * @see Subscription2
 */

object SubscriptionAdapter: Resolver<Subscription2> {

  /** JSON field names, indexed by [JsonReader.indexOf]. */
  val responseNames = listOf("id", "customerId", "accountId", "status", "plan",
          "hasOwnership", "activationCode", "createdAt")

  /**
   * Writes all eight fields in the order of responseNames; plan, activation code and creation time
   * may be null.
   */
  override fun resolve(writer: JsonWriter, customScalarAdapters:
      ResponseMap, value: Subscription2) {
    writer.value("id")
     Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
    writer.value("customerId")
     Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.customerId)
    writer.value("accountId")
     Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.accountId)
    writer.value("status")
     Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.status)
    writer.value("plan")
     Adapters.nullable(GraphQlInputAdapter.planAdapter).resolve(writer, customScalarAdapters,
             value.plan)
    writer.value("hasOwnership")
     Adapters.booleanAdapter.resolve(writer, customScalarAdapters, value.hasOwnership)
    writer.value("activationCode")
     Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.activationCode)
    writer.value("createdAt")
     Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.createdAt)
  }

  /**
   * Reads fields in any order; an index outside responseNames ends the loop.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap):Subscription2 {
    var id:String? = null
    var customerId:String? = null
    var accountId:String? = null
    var status:String? = null
    var plan:Plan? = null
    var hasOwnership:Boolean? = null
    var activationCode:String? = null
    var createdAt:String? = null
    loop@ while (true) {
      when (reader.indexOf(responseNames)) {
        0 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        1 -> customerId = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        2 -> accountId = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        3 -> status = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        // Plan may be absent or null and is not checked afterwards.
        4 -> plan = Adapters.nullable(GraphQlInputAdapter.planAdapter).fetch(reader, customScalarAdapters)
        // Ownership is read with the boolean adapter and has no presence check.
        5 -> hasOwnership = Adapters.booleanAdapter.fetch(reader, customScalarAdapters)
        6 -> activationCode = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
        7 -> createdAt = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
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
