/*
 * Converts PageInfo5 paging data to and from JSON: two Boolean flags and an optional page size.
 * toJson writes the three keys in RESPONSE_KEYS order. fromJson accepts them in any order and
 * stops at the first selectName result outside 0..2.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.PageInfo5
object PageInfoAdapter : Adapter<PageInfo5> {
  val RESPONSE_KEYS = listOf("hasNextPage", "hasPreviousPage", "pageSize")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo5) {
	writer.name("hasNextPage").apply {
	  BooleanAdapter.toJson(
		  writer,
		  customScalarAdapters,
		  value.hasNextPage
	  )
	}
	writer.name("hasPreviousPage").apply {
	  BooleanAdapter.toJson(
		  writer,
		  customScalarAdapters,
		  value.hasPreviousPage
	  )
	}
	writer.name("pageSize").apply {
	  // A null pageSize is written as JSON null, and reading uses the matching NullableIntAdapter.
	  NullableIntAdapter.toJson(
		  writer,
		  customScalarAdapters,
		  value.pageSize
	  )
	}
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo5 {
	var hasNextPage: Boolean? = null
	var hasPreviousPage: Boolean? = null
	var pageSize: Int? = null

	while (true) {
	  when (reader.selectName(RESPONSE_KEYS)) {
		0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
		1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
		2 -> pageSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
		else -> break
	  }
	}
	// Both page flags are required and are reported through missingField when missing. pageSize may stay
	// null.
	if (hasNextPage == null) missingField(reader, "hasNextPage")
	if (hasPreviousPage == null) missingField(reader, "hasPreviousPage")
	// For input {"hasNextPage": false, "hasPreviousPage": true}, the result has pageSize null and
	// passes both checks.
	return PageInfo5(hasNextPage, hasPreviousPage, pageSize)
  }
}
