package ui

import api.adapters.GraphQlInputAdapter
import api.enums.ComboLevelValue
import api.enums.EnumFive
import app.graphql.ImageRef
import app.graphql.Trainer
import app.graphql.Workout2
import app.ui.helpers.HashHelper

/**
 * RESPONSE_NAMES has 13 entries, numbered 0 to 12. The branches in f must use the same numbers,
 * and b writes the fields in this same order.
 */
object VideoAdapter : ka.a_2<Workout2> {
    val RESPONSE_NAMES:List<String> = listOf("id", "identifier",
        "title", "description", "type", "comboLevel", "duration", "isCompleted", "image", "trainer",
        "releaseDate", "videoURL", "trackers")

    override fun f(reader:oa.e_2, customScalarAdapters:ka.j):Workout2 {
        var id:String? = null
        var identifier:Int? = null
        var title:String? = null
        var description:String? = null
        var type:EnumFive? = null
        var comboLevel:ComboLevelValue? = null
        var duration:Int? = null
        var isCompleted:Boolean? = null
        var image:ImageRef? = null
        var trainer:Trainer? = null
        var releaseDate:String? = null
        var videoURL:String? = null
        var trackers:Boolean? = null

        while(true) {
            when(reader.n0(RESPONSE_NAMES)) {
                0 -> id = ka.c_2.a.f(reader, customScalarAdapters)
                1 -> identifier = ka.c_2.b.f(reader, customScalarAdapters)
                2 -> title = ka.c_2.f.f(reader, customScalarAdapters)
                3 -> description = ka.c_2.f.f(reader, customScalarAdapters)
                4 -> {
                    // This throws if the enum value is null.
                    val rawValue = reader.s()!!
                    // Raw values with no matching entry become UNKNOWN__ instead of failing, so
                    // new server values still read.
                    type = EnumFive.entries.find { it.rawValue == rawValue } ?:
                    EnumFive.UNKNOWN__
                }
                5 -> comboLevel =
                    ka.c_2.b(GraphQlInputAdapter.comboLevelAdapter).f(reader, customScalarAdapters) as ComboLevelValue?
                6 -> duration = ka.c_2.b.f(reader, customScalarAdapters)
                7 -> isCompleted = ka.c_2.i.f(reader, customScalarAdapters)
                8 -> image = ka.c_2.b(ka.c_2.c(UrlAdapter5, false)).f(reader, customScalarAdapters)
                9 -> trainer = ka.c_2.b(ka.c_2.c(PersonNameAdapter, false)).f(reader,
                    customScalarAdapters)
                10 -> releaseDate = ka.c_2.f.f(reader, customScalarAdapters)
                11 -> videoURL = ka.c_2.f.f(reader, customScalarAdapters)
                12 -> trackers = ka.c_2.i.f(reader, customScalarAdapters)
                else -> break
            }
        }

        // each check throws when the required field is missing
        if (id == null) xx.l0_2.E(reader, "id")
        if (identifier == null) xx.l0_2.E(reader, "identifier")
        if (type == null) xx.l0_2.E(reader, "type")
        if (duration == null) xx.l0_2.E(reader, "duration")
        return Workout2(id, identifier, title, description, type, comboLevel, duration, isCompleted, image, trainer,
            releaseDate, videoURL, trackers)
    }

    override fun b(writer:oa.f_2, customScalarAdapters:ka.j, value:Workout2) {
        writer.z0("id")
        ka.c_2.a.b(writer, customScalarAdapters, value.id)
        writer.z0("identifier")
        // The next field name, title, is passed here in place of a separate z0 call. This keeps
        // the field order the same as in f.
        HashHelper.writeWithName(value.identifier, ka.c_2.b, writer, customScalarAdapters, "title")
        ka.c_2.f.b(writer, customScalarAdapters, value.title)
        writer.z0("description")
        ka.c_2.f.b(writer, customScalarAdapters, value.description)
        writer.z0("type")
        writer.J(value.type.rawValue)
        writer.z0("comboLevel")
        ka.c_2.b(GraphQlInputAdapter.comboLevelAdapter).b(writer, customScalarAdapters, value.comboLevel)
        writer.z0("duration")
        // Likewise, isCompleted is passed as the following name here.
        HashHelper.writeWithName(value.duration, ka.c_2.b, writer, customScalarAdapters, "isCompleted")
        ka.c_2.i.b(writer, customScalarAdapters, value.isCompleted)
        writer.z0("image")
        ka.c_2.b(ka.c_2.c(UrlAdapter5, false)).b(writer, customScalarAdapters,
            value.image)
        writer.z0("trainer")
        ka.c_2.b(ka.c_2.c(PersonNameAdapter, false)).b(writer, customScalarAdapters, value.trainer)
        writer.z0("releaseDate")
        ka.c_2.f.b(writer, customScalarAdapters, value.releaseDate)
        writer.z0("videoURL")
        // The field is written under the name videoURL, matching the response name that f reads.
        ka.c_2.f.b(writer, customScalarAdapters, value.videoUrl)
        writer.z0("trackers")
        ka.c_2.i.b(writer, customScalarAdapters, value.trackers)
    }
}
