/*
 * Moshi adapter mapping a ProgramHomeSection to and from the JSON keys title, subtitle and index.
 * Only index is required. Both strings are optional, so an absent key or a JSON null leaves them
 * null instead of failing.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProgramHomeSectionJsonAdapter(moshi: Moshi) : JsonAdapter<ProgramHomeSection>() {

	private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "index")

	/**
	 * One string adapter serves both title and subtitle.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
		"title")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

	override fun fromJson(reader: JsonReader): ProgramHomeSection? {
		var title: String? = null
		var subtitle: String? = null
		var index: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					title = stringAdapter.fromJson(reader)
				}
				1 -> {
					subtitle = stringAdapter.fromJson(reader)
				}
				2 -> {
					// Index must be present and non-null. An object such as {"title":"A"} with no
					// index gets past the loop and then fails in missingProperty below.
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
		return ProgramHomeSection (
			title = title,
			subtitle = subtitle,
			index = index ?: throw Util.missingProperty("index", "index", reader)
		)
	}

	/**
	 * Keys are written in title, subtitle, index order, matching the options list, and null
	 * strings are handed to the string adapter as they are.
	 */
	override fun toJson(writer: JsonWriter, value_: ProgramHomeSection?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
		writer.name("subtitle")
		stringAdapter.toJson(writer, value_.subtitle)
		writer.name("index")
		intAdapter.toJson(writer, value_.index)
		writer.endObject()
	}

	/**
	 * 40 is the exact length: a 21-character prefix, 18 for the class name and 1 for the
	 * parenthesis.
	 */
	override fun toString(): String = buildString(40) {
			append("GeneratedJsonAdapter(").append("ProgramHomeSection").append(')')
		}
}
