/*
 * Maps Trailer to and from a JSON object of nine keys. The id, identifier, title, duration and
 * signed URL are required, while the two date strings, the nested videoImage object and the
 * completion flag may be null. toJson writes keys in FIELD_NAMES order. fromJson assigns each
 * value by its index in that list, then checks the required keys and returns once selectName gives
 * an index outside the list.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Trailer
import app.graphql.VideoImage2

// -- Adapter for app.graphql.Trailer
object VideoAdapter4 : Adapter<Trailer> {

    /**
     * The branch numbers in fromJson follow this order, so inserting a key here shifts every later
     * index; for example, "videoImage" is index 7.
     */
    val FIELD_NAMES = listOf(
        "id", "identifier", "videoTitle", "duration",
        "signedVideoURL", "filmingDate", "releaseDate", "videoImage", "isCompleted"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Trailer) {
        writer.name("id"); StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("identifier"); IntAdapter.toJson(writer, customScalarAdapters, value.identifier); writer.name("videoTitle")
        value.videoTitle.let { StringAdapter.toJson(writer, customScalarAdapters, it) }
        writer.name("duration"); IntAdapter.toJson(writer, customScalarAdapters, value.duration); writer.name("signedVideoURL")
        StringAdapter.toJson(writer, customScalarAdapters, value.signedVideoURL)
        // Dates are carried as nullable strings; no date parsing happens here.
        writer.name("filmingDate"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.filmingDate)
        writer.name("releaseDate"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.releaseDate)
        // videoImage uses FileAssetAdapter wrapped by obj(false) for the nested object and by
        // nullable() so a null image is written as JSON null.
        writer.name("videoImage"); FileAssetAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.videoImage)
        writer.name("isCompleted"); NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCompleted)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Trailer {
        // Locals start null so the end checks can tell an absent key from a received one.
        var id: String? = null; var identifier: Int? = null; var videoTitle: String? = null
        var duration: Int? = null; var signedVideoURL: String? = null; var filmingDate: String? = null
        var releaseDate: String? = null; var videoImage: VideoImage2? = null; var isCompleted: Boolean? = null
        while(true) { when(reader.selectName(FIELD_NAMES)){
            0->id=StringAdapter.fromJson(reader,customScalarAdapters)
            1->identifier=IntAdapter.fromJson(reader,customScalarAdapters)
            2->videoTitle=StringAdapter.fromJson(reader,customScalarAdapters)
            3->duration=IntAdapter.fromJson(reader,customScalarAdapters)
            4->signedVideoURL=StringAdapter.fromJson(reader,customScalarAdapters)
            5->filmingDate=NullableStringAdapter.fromJson(reader,customScalarAdapters)
            6->releaseDate=NullableStringAdapter.fromJson(reader,customScalarAdapters)
            7->videoImage=FileAssetAdapter.obj(false).nullable().fromJson(reader,customScalarAdapters)
            8->isCompleted=NullableBooleanAdapter.fromJson(reader,customScalarAdapters)
            else->{
                // Because missingField throws, the first absent required key in this order is the
                // one reported.
                if(id==null){missingField(reader,"id")}
                if(identifier==null){missingField(reader,"identifier")}
                if(videoTitle==null){missingField(reader,"videoTitle")}
                if(duration==null){missingField(reader,"duration")}
                if(signedVideoURL==null){missingField(reader,"signedVideoURL")}
                return Trailer(id,identifier,videoTitle,duration,signedVideoURL,filmingDate,releaseDate,videoImage,isCompleted)
            }
        }}
    }
}
