/*
 * Moshi adapter for WorkoutListItemResponse that honours the data class's Kotlin default values.
 * fromJson records in a bit mask which defaulted properties were actually read. When all of them
 * were, it calls the normal constructor. Otherwise it calls the synthetic default-argument
 * constructor through reflection and caches that constructor in a volatile field for later calls.
 * Type and home_workout_filter have no defaults, so both paths check that they are present.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.shelves.ShelfType

@Suppress("DEPRECATION")
class WorkoutListItemResponseJsonAdapter(moshi: Moshi) :
		JsonAdapter<WorkoutListItemResponse>() {

	private val options: JsonReader.Options =
			JsonReader.Options.of("title", "type", "index", "isTitleHidden", "isHidden",
					"home_workout_filter")

	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "title")

	private val typeAdapter: JsonAdapter<ShelfType> =
			moshi.adapter(ShelfType::class.java, emptySet(), "type")

	private val intAdapter: JsonAdapter<Int> =
			moshi.adapter(Int::class.java, emptySet(), "index")

	private val booleanAdapter: JsonAdapter<Boolean> =
			moshi.adapter(Boolean::class.java, emptySet(), "isTitleHidden")

	private val homeWorkoutFilterAdapter: JsonAdapter<HomeWorkoutFilterResponse> =
			moshi.adapter(HomeWorkoutFilterResponse::class.java, emptySet(),
					"homeWorkoutFilter")

	/**
	 * Filled on the first object that lacks a defaulted key, so later reads reuse it instead of
	 * looking the constructor up again.
	 */
	@Volatile
	private var cachedConstructor: Constructor<WorkoutListItemResponse>? = null

	override fun toString(): String = buildString(45) {
			append("GeneratedJsonAdapter(").append("WorkoutListItemResponse").append(')')
		}

	override fun fromJson(reader: JsonReader): WorkoutListItemResponse {
		var title: String? = null
		var type: ShelfType? = null
		var index = 0
		var isTitleHidden = false
		var isHidden = false
		var homeWorkoutFilter: HomeWorkoutFilterResponse? = null
		// Each set bit marks a parameter that still takes its default: bit 0 is title, bit 2
		// index, bit 3 isTitleHidden and bit 4 isHidden. The bits for type and the filter are
		// never cleared because those parameters have no default.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					title = stringAdapter.fromJson(reader)
					if (title == null) {
						throw Util.unexpectedNull("title", "title", reader)
					}
					// Bit 0 is cleared only after the null check, which is what makes the later
					// title as String cast hold.
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					type = typeAdapter.fromJson(reader)
					if (type == null) {
						throw Util.unexpectedNull("type", "type", reader)
					}
				}
				2 -> {
					index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index",
							"index", reader)
					mask0 = mask0 and 4.inv()
				}
				3 -> {
					isTitleHidden = booleanAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("isTitleHidden", "isTitleHidden", reader)
					mask0 = mask0 and 8.inv()
				}
				4 -> {
					isHidden = booleanAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("isHidden", "isHidden", reader)
					mask0 = mask0 and 16.inv()
				}
				5 -> {
					homeWorkoutFilter =
							homeWorkoutFilterAdapter.fromJson(reader)
									?: throw Util.unexpectedNull("homeWorkoutFilter",
											"home_workout_filter", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -1 with the values 1, 4, 8 and 16 cleared (29 in total) equals -30. This branch
		// therefore runs only when all four defaulted keys appeared.
		return if (mask0 == -30) {
			type ?: throw Util.missingProperty("type", "type", reader)
			homeWorkoutFilter
					?: throw Util.missingProperty("homeWorkoutFilter",
							"home_workout_filter", reader)
			WorkoutListItemResponse(
					title = title as String,
					type = type,
					index = index,
					isTitleHidden = isTitleHidden,
					isHidden = isHidden,
					homeWorkoutFilter = homeWorkoutFilter
			)
		} else {
			// Example: an object with no title clears only 4, 8 and 16, giving mask0 = -29. Bit 0
			// stays set, so the constructor below ignores the null title argument and uses ""
			// instead.
			val localConstructor: Constructor<WorkoutListItemResponse> = this.cachedConstructor
					?: WorkoutListItemResponse::class.java.getDeclaredConstructor(
							String::class.java,
							ShelfType::class.java,
							Int::class.javaPrimitiveType,
							Boolean::class.javaPrimitiveType,
							Boolean::class.javaPrimitiveType,
							HomeWorkoutFilterResponse::class.java,
							Int::class.javaPrimitiveType,
							Util.DEFAULT_CONSTRUCTOR_MARKER)
							.also { this.cachedConstructor = it }
			type ?: throw Util.missingProperty("type", "type", reader)
			homeWorkoutFilter
					?: throw Util.missingProperty("homeWorkoutFilter",
							"home_workout_filter", reader)
			// Arguments follow the declared parameter order, then the mask and a null marker slot,
			// matching the signature looked up above.
			localConstructor.newInstance(
					title,
					type,
					index,
					isTitleHidden,
					isHidden,
					homeWorkoutFilter,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: WorkoutListItemResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
		writer.name("type")
		typeAdapter.toJson(writer, value_.type)
		writer.name("index")
		intAdapter.toJson(writer, value_.index)
		writer.name("isTitleHidden")
		booleanAdapter.toJson(writer, value_.isTitleHidden)
		writer.name("isHidden")
		booleanAdapter.toJson(writer, value_.isHidden)
		writer.name("home_workout_filter")
		homeWorkoutFilterAdapter.toJson(writer, value_.homeWorkoutFilter)
		writer.endObject()
	}
}
