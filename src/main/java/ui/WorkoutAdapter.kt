package ui

import api.adapters.GraphQlInputAdapter
import api.adapters.ObjectAdapter
import api.enums.ComboLevelValue
import api.enums.EnumFive
import api.enums.EnumThree
import app.graphql.MediumImage
import app.graphql.SmallImage
import app.graphql.TrainerSummary2
import app.graphql.Workout4
import app.graphql.WorkoutImage2
import app.ui.helpers.HashHelper

/**
 * RESPONSE_NAMES has 22 entries, numbered 0 to 21. The branches in f must match these numbers, and
 * b writes the fields in this same order.
 */
object WorkoutAdapter : ka.a_2<Workout4> {
    val RESPONSE_NAMES:List<String> = listOf("id", "identifier",
        "workoutTitle", "description", "workoutType", "comboLevel", "duration", "workoutImage",
        "mediumImage", "smallImage", "numberOfRounds", "signedVideoURL", "available", "visible",
        "trackers", "filmingDate", "releaseDate", "stance", "programming", "trainer",
        "isCompleted", "isBookmarked")

    override fun f(reader:oa.e_2, customScalarAdapters:ka.j):Workout4 {
        var id:String? = null
        var identifier:Int? = null
        var workoutTitle:String? = null
        var description:String? = null
        var workoutType:EnumFive? = null
        var comboLevel:ComboLevelValue? = null
        var duration:Int? = null
        var workoutImage:WorkoutImage2? = null
        var mediumImage:MediumImage? = null
        var smallImage:SmallImage? = null
        var numberOfRounds:Int? = null
        var signedVideoURL:String? = null
        var available:Boolean? = null
        var visible:Boolean? = null
        var trackers:Boolean? = null
        var filmingDate:String? = null
        var releaseDate:String? = null
        var stance:EnumThree? = null
        var programming:Any? = null
        var trainer:TrainerSummary2? = null
        var isCompleted:Boolean? = null
        var isBookmarked:Boolean? = null

        while(true) {
            when(reader.n0(RESPONSE_NAMES)) {
                0 -> id = ka.c_2.a.f(reader, customScalarAdapters)
                1 -> identifier = ka.c_2.b.f(reader, customScalarAdapters)
                2 -> workoutTitle = ka.c_2.f.f(reader, customScalarAdapters)
                3 -> description = ka.c_2.f.f(reader, customScalarAdapters)
                4 -> {
                    // This throws if workoutType is null.
                    val rawValue = reader.s()!!
                    // Unknown raw values map to UNKNOWN__, so a new server type does not fail the
                    // whole read.
                    workoutType = EnumFive.entries.find { it.rawValue == rawValue } ?:
                    EnumFive.UNKNOWN__
                }
                5 -> comboLevel =
                    ka.c_2.b(GraphQlInputAdapter.comboLevelAdapter).f(reader, customScalarAdapters) as ComboLevelValue?
                6 -> duration = ka.c_2.b.f(reader, customScalarAdapters)
                7 -> workoutImage =
                    ka.c_2.b(ka.c_2.c(FileAdapter, false)).f(reader, customScalarAdapters)
                8 -> mediumImage =
                    ka.c_2.b(ka.c_2.c(ImageUrlAdapter2, false)).f(reader,
                        customScalarAdapters)
                9 -> smallImage =
                    ka.c_2.b(ka.c_2.c(UrlHolderAdapter2, false)).f(reader,
                        customScalarAdapters)
                10 -> numberOfRounds =
                    ka.c_2.h.f(reader, customScalarAdapters)
                // signedVideoURL is read with the same adapter as id. It is also required below.
                11 -> signedVideoURL = ka.c_2.a.f(reader, customScalarAdapters)
                // available is read with d, like the required fields in PageInfoAdapter2. visible,
                // trackers and the flags below use i and may stay null.
                12 -> available = ka.c_2.d.f(reader, customScalarAdapters)
                13 -> visible =
                    ka.c_2.i.f(reader, customScalarAdapters)
                14 -> trackers =
                    ka.c_2.i.f(reader, customScalarAdapters)
                15 -> filmingDate = ka.c_2.f.f(reader, customScalarAdapters)
                16 -> releaseDate = ka.c_2.f.f(reader, customScalarAdapters)
                // stance is read through ObjectAdapter.adapterThree and cast to EnumThree?. A
                // wrong cast throws here.
                17 -> stance =
                    ka.c_2.b(ObjectAdapter.adapterThree).f(reader, customScalarAdapters) as EnumThree?
                18 -> programming = ka.c_2.j.f(reader, customScalarAdapters)
                19 -> trainer =
                    ka.c_2.b(ka.c_2.c(UserAdapter2, false)).f(reader, customScalarAdapters)
                20 -> isCompleted = ka.c_2.i.f(reader, customScalarAdapters)
                21 -> isBookmarked = ka.c_2.i.f(reader, customScalarAdapters)
                else -> break
            }
        }

        // each check throws when the required field is missing
        if (id == null) xx.l0_2.E(reader, "id")
        if (identifier == null) xx.l0_2.E(reader, "identifier")
        if (workoutType == null) xx.l0_2.E(reader, "workoutType")
        if (duration == null) xx.l0_2.E(reader, "duration")
        if (signedVideoURL == null) xx.l0_2.E(reader, "signedVideoURL")
        if (available == null) xx.l0_2.E(reader, "available")
        return Workout4(id, identifier, workoutTitle, description, workoutType, comboLevel, duration,
            workoutImage, mediumImage, smallImage, numberOfRounds, signedVideoURL, available, visible, trackers,
            filmingDate, releaseDate, stance, programming, trainer, isCompleted, isBookmarked)
    }

    override fun b(writer:oa.f_2, customScalarAdapters:ka.j, value:Workout4) {
        writer.z0("id")
        ka.c_2.a.b(writer, customScalarAdapters, value.id)
        writer.z0("identifier")
        // workoutTitle is passed as the next name in place of a separate z0 call. This keeps the
        // output order the same as RESPONSE_NAMES.
        HashHelper.writeWithName(value.identifier, ka.c_2.b, writer, customScalarAdapters, "workoutTitle")
        ka.c_2.f.b(writer, customScalarAdapters, value.workoutTitle)
        writer.z0("description")
        ka.c_2.f.b(writer, customScalarAdapters, value.description)
        writer.z0("workoutType")
        // Unknown values are written back as the raw value of UNKNOWN__, not the value originally
        // received.
        writer.J(value.workoutType.rawValue)
        writer.z0("comboLevel")
        ka.c_2.b(GraphQlInputAdapter.comboLevelAdapter).b(writer, customScalarAdapters, value.comboLevel)
        writer.z0("duration")
        // workoutImage is passed here as the following name, so no z0 call comes before the image
        // field.
        HashHelper.writeWithName(value.duration, ka.c_2.b, writer, customScalarAdapters, "workoutImage")
        ka.c_2.b(ka.c_2.c(FileAdapter, false)).b(writer, customScalarAdapters, value.workoutImage)
        writer.z0("mediumImage")
        ka.c_2.b(ka.c_2.c(ImageUrlAdapter2, false)).b(writer, customScalarAdapters, value.mediumImage)
        writer.z0("smallImage")
        ka.c_2.b(ka.c_2.c(UrlHolderAdapter2, false)).b(writer, customScalarAdapters, value.smallImage)
        writer.z0("numberOfRounds")
        ka.c_2.h.b(writer, customScalarAdapters,
            value.numberOfRounds)
        writer.z0("signedVideoURL")
        ka.c_2.a.b(writer, customScalarAdapters, value.signedVideoURL)
        writer.z0("available")
        // available is written with d, matching how f reads it.
        ka.c_2.d.b(writer, customScalarAdapters, value.available)
        writer.z0("visible")
        ka.c_2.i.b(writer, customScalarAdapters, value.visible)
        writer.z0("trackers")
        ka.c_2.i.b(writer, customScalarAdapters, value.trackers)
        writer.z0("filmingDate")
        ka.c_2.f.b(writer, customScalarAdapters, value.filmingDate)
        writer.z0("releaseDate")
        ka.c_2.f.b(writer, customScalarAdapters, value.releaseDate)
        writer.z0("stance")
        // This must use the same adapter as the read path, so stance values round-trip.
        ka.c_2.b(ObjectAdapter.adapterThree).b(writer, customScalarAdapters, value.stance)
        writer.z0("programming")
        ka.c_2.j.b(writer, customScalarAdapters, value.programming)
        writer.z0("trainer")
        ka.c_2.b(ka.c_2.c(UserAdapter2, false)).b(writer, customScalarAdapters, value.trainer)
        writer.z0("isCompleted")
        ka.c_2.i.b(writer, customScalarAdapters, value.isCompleted)
        writer.z0("isBookmarked")
        ka.c_2.i.b(writer, customScalarAdapters, value.isBookmarked)
    }
}
