/*
 * Reads a Tutorial2 from eleven JSON keys and writes it back in the same order. Scalar keys go
 * through members of ka.c_2, while tutorialImage, trainer and tutorialType use composed adapters
 * built around UrlAdapter6, NameAdapter and GraphQlInputAdapter.TutorialTypeVariant, with the same
 * composition on both sides. After reading, six values are passed to xx.l0_2.E by name when null;
 * isCompleted, releaseDate, description, trainer and tutorialType are not.
 */
package ui

import api.adapters.GraphQlInputAdapter
import api.enums.TutorialType
import app.graphql.Trainer2
import app.graphql.Tutorial2
import app.graphql.TutorialImage

abstract class TutorialAdapter : ka.a_2<Tutorial2> {
  companion object {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id", "identifier", "isCompleted", "releaseDate", "signedVideoURL", "tutorialTitle", "duration", "tutorialImage", "description", "trainer", "tutorialType")

    @JvmStatic
    fun fromResponse(reader: oa.e_2, customScalarAdapters: ka.j): Tutorial2 {
      var id: String? = null
      var identifier: Int? = null
      var isCompleted: Boolean? = null
      var releaseDate: String? = null
      var signedVideoURL: String? = null
      var tutorialTitle: String? = null
      var duration: Int? = null
      var tutorialImage: TutorialImage? = null
      var description: String? = null
      var trainer: Trainer2? = null
      var tutorialType: TutorialType? = null
      while (true) {
        // Branch numbers 0 to 10 follow RESPONSE_NAMES order, so a key added to the list needs a
        // branch at the same index; any other result ends the loop.
        when (reader.n0(RESPONSE_NAMES)) {
          0 -> id = ka.c_2.a.f(reader, customScalarAdapters)
          // identifier and duration, both Int, share ka.c_2.b and are both among the checked
          // values.
          1 -> identifier = ka.c_2.b.f(reader, customScalarAdapters)
          2 -> isCompleted = ka.c_2.i.f(reader, customScalarAdapters)
          3 -> releaseDate = ka.c_2.f.f(reader, customScalarAdapters)
          4 -> signedVideoURL = ka.c_2.a.f(reader, customScalarAdapters)
          5 -> tutorialTitle = ka.c_2.a.f(reader, customScalarAdapters)
          6 -> duration = ka.c_2.b.f(reader, customScalarAdapters)
          // tutorialImage wraps UrlAdapter6 in ka.c_2.c only, while trainer at index 9 adds an
          // outer ka.c_2.b; tutorialImage is then among the checked values and trainer is not.
          7 -> tutorialImage = ka.c_2.c(UrlAdapter6, false).f(reader, customScalarAdapters)
          8 -> description = ka.c_2.f.f(reader, customScalarAdapters)
          9 -> trainer = ka.c_2.b(ka.c_2.c(NameAdapter, false)).f(reader, customScalarAdapters)
          // The result is cast to TutorialType?, so a null passes, and a non-null value of another
          // type makes the cast throw ClassCastException rather than give null.
          10 -> tutorialType = ka.c_2.b(GraphQlInputAdapter.TutorialTypeVariant).f(
            reader,
            customScalarAdapters
          ) as TutorialType?
          else -> break
        }
      }

      if (id == null) {
        xx.l0_2.E(reader, "id")
      }

      if (identifier == null) {
        xx.l0_2.E(reader, "identifier")
      }

      if (signedVideoURL == null) {
        xx.l0_2.E(reader, "signedVideoURL")
      }

      if (tutorialTitle == null) {
        xx.l0_2.E(reader, "tutorialTitle")
      }

      if (duration == null) {
        xx.l0_2.E(reader, "duration")
      }

      if (tutorialImage == null) {
        xx.l0_2.E(reader, "tutorialImage")
      }

      return Tutorial2(id, identifier, isCompleted, releaseDate, signedVideoURL, tutorialTitle, duration, tutorialImage, description, trainer, tutorialType)
    }

    @JvmStatic
    fun toResponse(writer: oa.f_2, customScalarAdapters: ka.j, value: Tutorial2) {
      // Keys are written in RESPONSE_NAMES order, each followed by the adapter its reading branch
      // uses.
      writer.z0("id")
      ka.c_2.a.b(writer, customScalarAdapters, value.id)

      writer.z0("identifier")
      ka.c_2.b.b(writer, customScalarAdapters, value.identifier)

      writer.z0("isCompleted")
      ka.c_2.i.b(writer, customScalarAdapters, value.isCompleted)

      writer.z0("releaseDate")
      ka.c_2.f.b(
        writer,
        customScalarAdapters,
        value.releaseDate
      )

      writer.z0("signedVideoURL")
      ka.c_2.a.b(
        writer,
        customScalarAdapters,
        value.signedVideoURL
      )

      writer.z0("tutorialTitle")
      ka.c_2.a.b(
        writer,
        customScalarAdapters,
        value.tutorialTitle
      )

      writer.z0("duration")
      ka.c_2.b.b(
        writer,
        customScalarAdapters,
        value.duration
      )

      writer.z0("tutorialImage")
      ka.c_2.c(UrlAdapter6, false).b(writer, customScalarAdapters, value.tutorialImage)

      writer.z0("description")
      ka.c_2.f.b(
        writer,
        customScalarAdapters,
        value.description
      )

      writer.z0("trainer")
      ka.c_2.b(ka.c_2.c(NameAdapter, false))
        .b(writer, customScalarAdapters, value.trainer)

      writer.z0("tutorialType")
      ka.c_2.b(GraphQlInputAdapter.TutorialTypeVariant).b(
        writer,
        customScalarAdapters,
        value.tutorialType
      )
    }
  }
}
