/*
 * Moshi adapter that turns a JSON object with "cards" and "index" into a MarketingHomeSection and
 * back. Reading walks the object once and fills local nullable slots. The model is built only
 * after endObject, so an absent key is reported as missing rather than as null.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarketingHomeSectionJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingHomeSection>() {

	/**
	 * Positions here are the case numbers selectName returns in fromJson, so reordering the names
	 * means renumbering the when branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("cards", "index")

	private val cardsAdapter: JsonAdapter<List<MarketingCard>> = moshi.adapter(Types.newParameterizedType(List::class.java,
			MarketingCard::class.java), emptySet(), "cards")

	private val indexAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

	override fun fromJson(reader: JsonReader): MarketingHomeSection? {
		var cards: List<MarketingCard>? = null
		var index: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null for cards is rejected here, while an empty array is accepted and
					// yields an empty list. A repeated key simply overwrites the earlier value.
					cards = cardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards",
						"cards", reader)
				}
				1 -> {
					index = indexAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index",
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
		return MarketingHomeSection (
			cards = cards ?: throw Util.missingProperty("cards", "cards", reader),
			index = index ?: throw Util.missingProperty("index", "index", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: MarketingHomeSection?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("cards")
		cardsAdapter.toJson(writer, value_.cards)
		writer.name("index")
		indexAdapter.toJson(writer, value_.index)
		writer.endObject()
	}

	/**
	 * Capacity 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the
	 * parenthesis.
	 */
	override fun toString(): String = buildString(42) {
			append("GeneratedJsonAdapter(").append("MarketingHomeSection").append(')')
		}
}
