package ui

import app.graphql.Trainer
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * Reads and writes a Trainer's name fields. Only the names are handled, with no other data.
 */
object PersonNameAdapter : a_2<Trainer> {
  val RESPONSE_KEYS = listOf("firstName", "lastName", "nickname")

  override fun b(writer: f_2, customScalarAdapters: j, value: Trainer) {
	writer.z0("firstName").apply {
	  c_2.a.b(
		  writer,
		  customScalarAdapters,
		  value.firstName
	  )
	}
	writer.z0("lastName").apply {
	  c_2.a.b(
		  writer,
		  customScalarAdapters,
		  value.lastName
	  )
	}
	writer.z0("nickname").apply {
	  c_2.f.b(
		  writer,
		  customScalarAdapters,
		  value.nickname
	  )
	}
  }

  /**
   * Keys may arrive in any order. Indices 0 to 2 follow the order of RESPONSE_KEYS.
   */
  override fun f(reader: e_2, customScalarAdapters: j): Trainer {
	var firstName: String? = null
	var lastName: String? = null
	var nickname: String? = null

	while (true) {
	  when (reader.n0(RESPONSE_KEYS)) {
		0 -> firstName = c_2.a.f(reader, customScalarAdapters)
		1 -> lastName = c_2.a.f(reader, customScalarAdapters)
		2 -> nickname = c_2.f.f(reader, customScalarAdapters)
		else -> break
	  }
	}
	// firstName and lastName are required and are reported through l0_2.E if absent. nickname is
	// read with c_2.f, the same adapter used elsewhere for optional fields, and may stay null.
	if (firstName == null) l0_2.E(reader, "firstName")
	if (lastName == null) l0_2.E(reader, "lastName")
	return Trainer(firstName, lastName, nickname)
  }
}
