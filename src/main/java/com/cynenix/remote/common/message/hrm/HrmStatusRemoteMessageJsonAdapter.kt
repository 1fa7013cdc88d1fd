/*
 * Reads and writes HrmStatusRemoteMessage as a JSON object with the keys connected and requestId,
 * using one Moshi adapter per field and skipping unknown keys. connected must appear and be
 * non-null, otherwise fromJson throws. requestId is optional and is copied onto the object after
 * construction, since the constructor takes only connected.
 */
package com.cynenix.remote.common.message.hrm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HrmStatusRemoteMessageJsonAdapter(moshi: Moshi) :
	JsonAdapter<HrmStatusRemoteMessage>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
		"connected",
		"requestId",
	)

	private val connectedAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
		Boolean::class.javaPrimitiveType,
		emptySet(),
		"connected",
	)

	private val requestIdAdapter: JsonAdapter<String> = moshi.adapter<String>(
		String::class.java,
		emptySet(),
		"requestId",
	)

	override fun fromJson(reader: JsonReader): HrmStatusRemoteMessage {
		reader.beginObject()

		var connected: Boolean? = null
		var requestId: String? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// Branch indexes match the order of options: 0 is connected, 1 is requestId and -1
				// is any other key.
				0 -> {
					connected = connectedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"connected",
						"connected",
						reader,
					)
				}

				1 -> {
					requestId = requestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"requestId",
						"requestId",
						reader,
					)
				}

				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}

		reader.endObject()

		return HrmStatusRemoteMessage(
			connected = connected ?: throw Util.missingProperty("connected", "connected", reader),
		).apply {
			// A missing requestId keeps the value set at construction.
			this.requestId = requestId ?: this.requestId
		}
	}

	override fun toJson(writer: JsonWriter, value: HrmStatusRemoteMessage?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("connected")
		// Writes connected and then requestId, whatever order the keys were read in.
		connectedAdapter.toJson(writer, value.connected)
		writer.name("requestId")
		requestIdAdapter.toJson(writer, value.requestId)
		writer.endObject()
	}

	override fun toString(): String = buildString(44) {
		append("GeneratedJsonAdapter(").append("HrmStatusRemoteMessage").append(')')
	}
}
