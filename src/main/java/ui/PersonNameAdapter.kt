/*
 * Converts a Trainer's name, made of a first name, a last name and an optional nickname, to and
 * from JSON. toJson writes the three keys in RESPONSE_KEYS order. fromJson reads them by index in
 * any order, then checks the two required names before building the Trainer.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Trainer
object PersonNameAdapter : Adapter<Trainer> {
  val RESPONSE_KEYS = listOf("firstName", "lastName", "nickname")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Trainer) {
	writer.name("firstName").apply {
	  StringAdapter.toJson(
		  writer,
		  customScalarAdapters,
		  value.firstName
	  )
	}
	writer.name("lastName").apply {
	  StringAdapter.toJson(
		  writer,
		  customScalarAdapters,
		  value.lastName
	  )
	}
	writer.name("nickname").apply {
	  // A null nickname is written as JSON null under its key rather than being left out.
	  NullableStringAdapter.toJson(
		  writer,
		  customScalarAdapters,
		  value.nickname
	  )
	}
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Trainer {
	var firstName: String? = null
	var lastName: String? = null
	var nickname: String? = null

	// The index of each key in RESPONSE_KEYS chooses the branch, and any other selectName result
	// ends the loop.
	while (true) {
	  when (reader.selectName(RESPONSE_KEYS)) {
		0 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
		1 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
		2 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
		else -> break
	  }
	}
	// firstName and lastName are required and are reported through missingField if absent. nickname is
	// read with NullableStringAdapter, the same adapter used elsewhere for optional fields, and may stay null.
	if (firstName == null) missingField(reader, "firstName")
	if (lastName == null) missingField(reader, "lastName")
	return Trainer(firstName, lastName, nickname)
  }
}
