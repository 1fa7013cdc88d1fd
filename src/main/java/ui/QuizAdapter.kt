/*
 * Reads and writes a Survey. b emits five named fields in a fixed order, and f matches the indices
 * reader.n0 returns against QUIZ_KEYS positions, gathers the values into locals, and builds the
 * Survey after the loop.
 */
package ui

import app.graphql.Question
import app.graphql.Survey

object QuizAdapter : ka.a_2<Survey> {
  /**
   * The order of these names must match branches 0 to 4 in f.
   */
  val QUIZ_KEYS: List<String> = listOf(
      "id",
      "name",
      "title",
      "description",
      "questions"
  )

  override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: Survey) {
    writer.z0("id")
    ka.c_2.a.b(writer, customScalarAdapters, value.id)
    writer.z0("name")
    ka.c_2.a.b(writer, customScalarAdapters, value.name)
    writer.z0("title")
    ka.c_2.a.b(writer, customScalarAdapters, value.title)
    writer.z0("description")
    ka.c_2.a.b(writer, customScalarAdapters, value.description)
    writer.z0("questions")
    // questions go through QuestionAdapter wrapped in two ka.c_2 calls, the same chain f uses to
    // read them, so both sides must change together.
    ka.c_2.a(ka.c_2.c(QuestionAdapter, false)).c(writer, customScalarAdapters, value.questions)
  }

  override fun f(reader: oa.e_2, customScalarAdapters: ka.j): Survey {
    var id: kotlin.String? = null
    var name: kotlin.String? = null
    var title: kotlin.String? = null
    var description: kotlin.String? = null
    var questions: List<Question>? = null

    while (true) {
      // Any value other than 0 to 4 breaks out of the loop, and a repeated key overwrites the
      // earlier local.
      when (reader.n0(QUIZ_KEYS)) {
        0 -> {
          id = ka.c_2.a.f(reader, customScalarAdapters)
        }

        1 -> {
          name = ka.c_2.a.f(reader, customScalarAdapters)
        }

        2 -> {
          title = ka.c_2.a.f(reader, customScalarAdapters)
        }

        3 -> {
          description = ka.c_2.a.f(reader, customScalarAdapters)
        }

        4 -> {
          questions = ka.c_2.a(ka.c_2.c(QuestionAdapter, false)).a(reader, customScalarAdapters) as List<Question>
        }

        else -> break
      }
    }

    // Survey takes its arguments by position in the order id, name, title, description, questions.
    // The questions list is copied into a new ArrayList.
    return Survey(
        id ?: xx.l0_2.E(reader, "id"),
        name ?: xx.l0_2.E(reader, "name"),
        title ?: xx.l0_2.E(reader, "title"),
        description ?: xx.l0_2.E(reader, "description"),
        ArrayList(questions ?: xx.l0_2.E(reader, "questions"))
    )
  }
}
