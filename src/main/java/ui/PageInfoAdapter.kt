package ui

import app.graphql.PageInfo5
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Converts PageInfo5 paging flags to and from JSON.
 */
object PageInfoAdapter : a_2<PageInfo5> {
  val RESPONSE_KEYS = listOf("hasNextPage", "hasPreviousPage", "pageSize")

  override fun b(writer: f_2, customScalarAdapters: j, value: PageInfo5) {
	writer.z0("hasNextPage").apply {
	  c_2.d.b(
		  writer,
		  customScalarAdapters,
		  value.hasNextPage
	  )
	}
	writer.z0("hasPreviousPage").apply {
	  c_2.d.b(
		  writer,
		  customScalarAdapters,
		  value.hasPreviousPage
	  )
	}
	writer.z0("pageSize").apply {
	  c_2.h.b(
		  writer,
		  customScalarAdapters,
		  value.pageSize
	  )
	}
  }

  /**
   * Reading stops at the first key index that is not handled. Fields that were never seen stay
   * null.
   */
  override fun f(reader: e_2, customScalarAdapters: j): PageInfo5 {
	var hasNextPage: Boolean? = null
	var hasPreviousPage: Boolean? = null
	var pageSize: Int? = null

	while (true) {
	  when (reader.n0(RESPONSE_KEYS)) {
		0 -> hasNextPage = c_2.d.f(reader, customScalarAdapters)
		1 -> hasPreviousPage = c_2.d.f(reader, customScalarAdapters)
		2 -> pageSize = c_2.h.f(reader, customScalarAdapters)
		else -> break
	  }
	}
	// Both page flags are required and are reported through l0_2.E when missing. pageSize may stay
	// null.
	if (hasNextPage == null) l0_2.E(reader, "hasNextPage")
	if (hasPreviousPage == null) l0_2.E(reader, "hasPreviousPage")
	return PageInfo5(hasNextPage, hasPreviousPage, pageSize)
  }
}
