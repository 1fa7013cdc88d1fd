/*
 * Reads and writes HrmValueRemoteMessage as a JSON object with the keys bpm and requestId.
 * fromJson requires bpm as a non-null integer and throws if it is missing or null. requestId is
 * optional, may not be an explicit null, and is assigned after construction because the
 * constructor takes only bpm. Unknown keys are skipped, and toJson writes bpm and then requestId.
 */
package com.cynenix.remote.common.message.hrm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HrmValueRemoteMessageJsonAdapter(moshi: Moshi) :
	JsonAdapter<HrmValueRemoteMessage>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
		"bpm",
		"requestId",
	)

	private val bpmAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
		Int::class.javaPrimitiveType,
		emptySet(),
		"bpm",
	)

	private val requestIdAdapter: JsonAdapter<String> = moshi.adapter<String>(
		String::class.java,
		emptySet(),
		"requestId",
	)

	override fun fromJson(reader: JsonReader): HrmValueRemoteMessage {
		reader.beginObject()

		var bpm: Int? = null
		var requestId: String? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null for bpm fails here, at the key itself, instead of later as a
					// missing property.
					bpm = bpmAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"bpm",
						"bpm",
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

		return HrmValueRemoteMessage(
			bpm = bpm ?: throw Util.missingProperty("bpm", "bpm", reader),
		).apply {
			// Keeps the constructed requestId when the JSON had none.
			this.requestId = requestId ?: this.requestId
		}
	}

	override fun toJson(writer: JsonWriter, value: HrmValueRemoteMessage?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("bpm")
		bpmAdapter.toJson(writer, value.bpm)
		writer.name("requestId")
		requestIdAdapter.toJson(writer, value.requestId)
		writer.endObject()
	}

	override fun toString(): String = buildString(43) {
		append("GeneratedJsonAdapter(").append("HrmValueRemoteMessage").append(')')
	}
}
