/*
 * Reads and writes HdmiStatusRemoteRequest as a JSON object whose only known key is requestId, and
 * skips any other key. fromJson builds the request with its no-argument constructor, then assigns
 * requestId if one was read, rejecting an explicit null. toJson writes requestId alone.
 */
package com.cynenix.remote.common.message.hdmi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HdmiStatusRemoteRequestJsonAdapter(moshi: Moshi) :
	JsonAdapter<HdmiStatusRemoteRequest>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
		"requestId",
	)

	private val requestIdAdapter: JsonAdapter<String> = moshi.adapter<String>(
		String::class.java,
		emptySet(),
		"requestId",
	)

	override fun fromJson(reader: JsonReader): HdmiStatusRemoteRequest {
		reader.beginObject()

		var requestId: String? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					requestId = requestIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"requestId",
						"requestId",
						reader,
					)
				}

				-1 -> {
					// skipName consumes the unmatched key so that skipValue can then skip its
					// value.
					reader.skipName()
					reader.skipValue()
				}
			}
		}

		reader.endObject()

		return HdmiStatusRemoteRequest().apply {
			// Without a requestId key, the value set during construction is kept.
			this.requestId = requestId ?: this.requestId
		}
	}

	override fun toJson(writer: JsonWriter, value: HdmiStatusRemoteRequest?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("requestId")
		requestIdAdapter.toJson(writer, value.requestId)
		writer.endObject()
	}

	override fun toString(): String = buildString(45) {
		append("GeneratedJsonAdapter(").append("HdmiStatusRemoteRequest").append(')')
	}
}
