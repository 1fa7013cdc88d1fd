/*
 * Converts a subscription between JSON and Subscription; id, customerId, accountId and status are
 * required, while plan, hasOwnership, activationCode and createdAt are optional. fromJson gathers
 * every field into a nullable local, then rejects the object if a required field is absent. toJson
 * writes all eight names in responseNames order. The plan crosses the JSON boundary as a string:
 * toJson writes its rawValue, and fromJson turns the string back into a SubscriptionPlan through
 * safeValueOf.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.enums.SubscriptionPlan

/**
 * Reads and writes [Subscription] as JSON.
 * @see Subscription
 */

object SubscriptionAdapter: Adapter<Subscription> {

  /** JSON field names, indexed by [JsonReader.selectName]. */
  val responseNames = listOf("id", "customerId", "accountId", "status", "plan",
          "hasOwnership", "activationCode", "createdAt")

  /**
   * Emits only names and values, with no braces. The caller must already be positioned inside the
   * subscription object, as happens when the adapter is wrapped in obj(false).
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters, value: Subscription) {
    writer.name("id")
     StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("customerId")
     StringAdapter.toJson(writer, customScalarAdapters, value.customerId)
    writer.name("accountId")
     StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
    writer.name("status")
     StringAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("plan")
     // A null plan is written as JSON null, because the safe call yields null before the nullable
     // string adapter sees it.
     NullableStringAdapter.toJson(writer, customScalarAdapters, value.plan?.rawValue)
    writer.name("hasOwnership")
     NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasOwnership)
    writer.name("activationCode")
     NullableStringAdapter.toJson(writer, customScalarAdapters, value.activationCode)
    writer.name("createdAt")
     NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):Subscription {
    var id:String? = null
    var customerId:String? = null
    var accountId:String? = null
    var status:String? = null
    var plan:SubscriptionPlan? = null
    var hasOwnership:Boolean? = null
    var activationCode:String? = null
    var createdAt:String? = null
    loop@ while (true) {
      // Each index is the name's position in responseNames. Inserting a name into that list
      // therefore means renumbering every branch after it, and unknown names never reach a branch.
      when (reader.selectName(responseNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> customerId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> accountId = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null skips safeValueOf through the safe call and leaves plan null; only a string
        // that is present gets converted.
        4 -> plan = NullableStringAdapter.fromJson(reader, customScalarAdapters)?.let { SubscriptionPlan.safeValueOf(it) }
        5 -> hasOwnership = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> activationCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // missingField does not return normally. These four checks both fail an object that lacks a
    // required field and let the values reach the constructor as non-null String. The optional
    // fields need no check because absence simply leaves them null.
    if (id == null) {
      missingField(reader, "id")
    }
    if (customerId == null) {
      missingField(reader, "customerId")
    }
    if (accountId == null) {
      missingField(reader, "accountId")
    }
    if (status == null) {
      missingField(reader, "status")
    }
    return Subscription(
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
