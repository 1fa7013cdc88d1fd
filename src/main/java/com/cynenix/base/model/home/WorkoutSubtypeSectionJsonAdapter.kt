/*
 * Moshi adapter that reads and writes a WorkoutSubtypeSection, mapping the snake_case keys
 * subtypes_top and subtypes_bottom onto camelCase properties. Both lists and index are required,
 * while title may be absent or null. Values are gathered in one pass and the model is built after
 * endObject, so missing keys are reported by their JSON names.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkoutSubtypeSectionJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutSubtypeSection>() {

	private val options: JsonReader.Options = JsonReader.Options.of("title", "subtypes_top",
		"subtypes_bottom", "index")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
		"title")

	/**
	 * A single List<String> adapter is shared by both subtype lists.
	 */
	private val subtypesAdapter: JsonAdapter<List<String>> = moshi.adapter(
		Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
		"subtypesTop")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

	override fun fromJson(reader: JsonReader): WorkoutSubtypeSection? {
		var title: String? = null
		var subtypesTop: List<String>? = null
		var subtypesBottom: List<String>? = null
		var index: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					title = stringAdapter.fromJson(reader)
				}
				1 -> {
					// Errors name both the Kotlin property and the JSON key, such as subtypesTop
					// and subtypes_top, so a null in the payload can be traced to its key.
					subtypesTop = subtypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"subtypesTop", "subtypes_top", reader)
				}
				2 -> {
					subtypesBottom = subtypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"subtypesBottom", "subtypes_bottom", reader)
				}
				3 -> {
					index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index",
						"index", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: {"subtypes_top":[],"subtypes_bottom":["a"],"index":2} yields a null title, an
		// empty top list and one bottom entry.
		return WorkoutSubtypeSection (
			title = title,
			subtypesTop = subtypesTop ?: throw Util.missingProperty("subtypesTop", "subtypes_top",
				reader),
			subtypesBottom = subtypesBottom ?: throw Util.missingProperty("subtypesBottom",
				"subtypes_bottom", reader),
			index = index ?: throw Util.missingProperty("index", "index", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: WorkoutSubtypeSection?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
		writer.name("subtypes_top")
		subtypesAdapter.toJson(writer, value_.subtypesTop)
		writer.name("subtypes_bottom")
		subtypesAdapter.toJson(writer, value_.subtypesBottom)
		writer.name("index")
		intAdapter.toJson(writer, value_.index)
		writer.endObject()
	}

	/**
	 * 43 is the exact length: a 21-character prefix, 21 for the class name and 1 for the closing
	 * parenthesis.
	 */
	override fun toString(): String = buildString(43) {
				append("GeneratedJsonAdapter(").append("WorkoutSubtypeSection").append(')')
			}
}
