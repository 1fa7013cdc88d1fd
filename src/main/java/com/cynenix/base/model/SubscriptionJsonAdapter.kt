/*
 * Reads and writes Subscription JSON objects for Moshi, with one delegate adapter per field type,
 * resolved at construction and shared where types repeat. fromJson collects values in any key
 * order and enforces non-null only for id, status and customerId. The five nullable fields stay
 * null whether their keys are absent or explicitly null. toJson emits all eight names in
 * declaration order.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.workout2.BillingPeriod
import app.workout2.Progress

class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
    /**
     * Indices in this list are the branch numbers in fromJson, so any addition must keep both in
     * the same order.
     */
    val options = JsonReader.Options.of(
        "id", "plan", "status", "accountId", "createdAt",
        "customerId", "hasOwnership", "activationCode"
    )

    /**
     * Serves both id and customerId, which must be non-null strings.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    val planAdapter: JsonAdapter<BillingPeriod?> = moshi.adapter(BillingPeriod::class.java, emptySet(), "plan")
    val statusAdapter: JsonAdapter<Progress> = moshi.adapter(Progress::class.java, emptySet(), "status")
    /**
     * javaObjectType requests the boxed Integer type, which lets accountId decode from a JSON
     * null; hasOwnership uses the boxed Boolean the same way.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "accountId")
    /**
     * Shared by createdAt and activationCode.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "createdAt")
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasOwnership")

    override fun toString() = "GeneratedJsonAdapter(Subscription)"

    override fun fromJson(reader: JsonReader): Subscription {
        reader.beginObject()

        var id: String? = null
        var plan: BillingPeriod? = null
        var status: Progress? = null
        var accountId: Int? = null
        var createdAt: String? = null
        var customerId: String? = null
        var hasOwnership: Boolean? = null
        var activationCode: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // There is no null check here: a missing or null plan becomes a null plan in the
                // result.
                1 -> plan = planAdapter.fromJson(reader)
                2 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> accountId = nullableIntAdapter.fromJson(reader)
                4 -> createdAt = nullableStringAdapter.fromJson(reader)
                5 -> customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId", "customerId", reader)
                6 -> hasOwnership = nullableBooleanAdapter.fromJson(reader)
                7 -> activationCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped along with its
                    // whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only the three required fields can throw here; for example, an object with just id and
        // status fails on customerId, while the optional fields pass through as null.
        return Subscription(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            plan = plan,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            accountId = accountId,
            createdAt = createdAt,
            customerId = customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
            hasOwnership = hasOwnership,
            activationCode = activationCode
        )
    }

    override fun toJson(writer: JsonWriter, value: Subscription?) {
        // Writing a null Subscription is refused; wrap the adapter with nullSafe to allow it.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("plan"); planAdapter.toJson(writer, value.plan)
        writer.name("status"); statusAdapter.toJson(writer, value.status)
        writer.name("accountId"); nullableIntAdapter.toJson(writer, value.accountId)
        writer.name("createdAt"); nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("customerId"); stringAdapter.toJson(writer, value.customerId)
        writer.name("hasOwnership"); nullableBooleanAdapter.toJson(writer, value.hasOwnership)
        writer.name("activationCode"); nullableStringAdapter.toJson(writer, value.activationCode)
        writer.endObject()
    }
}
