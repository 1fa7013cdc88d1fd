/*
 * Reads and writes AnnualUpgradeRemoteRequest as a JSON object with the keys command and
 * requestId. fromJson walks the object key by key, hands each value to that field's Moshi adapter
 * and skips unknown keys. command is required and may not be null. requestId is optional and is
 * assigned after construction because the constructor does not take it. toJson writes both keys,
 * command first.
 */
package com.cynenix.remote.common.message.annualupgrade

import app.command.Command
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnnualUpgradeRemoteRequestJsonAdapter(moshi: Moshi) :
	JsonAdapter<AnnualUpgradeRemoteRequest>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
		"command",
		"requestId",
	)

	private val commandAdapter: JsonAdapter<Command> = moshi.adapter<Command>(
		Command::class.java,
		emptySet(),
		"command",
	)

	private val requestIdAdapter: JsonAdapter<String> = moshi.adapter<String>(
		String::class.java,
		emptySet(),
		"requestId",
	)

	override fun fromJson(reader: JsonReader): AnnualUpgradeRemoteRequest {
		reader.beginObject()

		var command: Command? = null
		var requestId: String? = null

		while (reader.hasNext()) {
			// selectName returns the index of the matching entry in options, or -1 for any other
			// key, so the branch numbers must follow the order of options.
			when (reader.selectName(options)) {
				0 -> {
					command = commandAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"command",
						"command",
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

		return AnnualUpgradeRemoteRequest(
			command = command ?: throw Util.missingProperty("command", "command", reader),
		).apply {
			// An absent requestId leaves the value the object already had instead of overwriting
			// it.
			this.requestId = requestId ?: this.requestId
		}
	}

	override fun toJson(writer: JsonWriter, value: AnnualUpgradeRemoteRequest?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("command")
		commandAdapter.toJson(writer, value.command)
		writer.name("requestId")
		requestIdAdapter.toJson(writer, value.requestId)
		writer.endObject()
	}

	override fun toString(): String = buildString(48) {
		append("GeneratedJsonAdapter(").append("AnnualUpgradeRemoteRequest").append(')')
	}
}
