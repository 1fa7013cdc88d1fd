/*
 * Maps TrainerSummary2 to and from a JSON object of seven keys, with a nested optional image
 * object and a UserState enum sent as its raw string. fromJson assigns values by key index. When
 * the keys end, it requires id, identifier, firstName, lastName and state; nickname and image may
 * be absent or null.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.ImageAsset
import app.graphql.TrainerSummary2
import api.enums.UserState
// -- Adapter for app.graphql.TrainerSummary2
object UserAdapter2 : Adapter<TrainerSummary2> {
    val FIELD_NAMES = listOf("id", "identifier", "firstName", "lastName", "nickname", "state", "image")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrainerSummary2) {
        writer.name("id"); StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("identifier"); IntAdapter.toJson(writer, customScalarAdapters, value.identifier); writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName"); StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("nickname"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
        // state is written directly as its rawValue string instead of through a scalar adapter.
        writer.name("state"); writer.value(value.state.rawValue)
        // image is an optional nested object: nullable() writes JSON null for a null image, and
        // obj() places FileInfoAdapter2's keys inside their own object.
        writer.name("image"); FileInfoAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.image)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrainerSummary2 {
        var id: String? = null; var identifier: Int? = null; var firstName: String? = null
        var lastName: String? = null; var nickname: String? = null; var state: UserState? = null
        var image: ImageAsset? = null

        while(true) { when(reader.selectName(FIELD_NAMES)){
            0->id=StringAdapter.fromJson(reader,customScalarAdapters)
            1->identifier=IntAdapter.fromJson(reader,customScalarAdapters)
            2->firstName=StringAdapter.fromJson(reader,customScalarAdapters)
            3->lastName=StringAdapter.fromJson(reader,customScalarAdapters)
            4->nickname=NullableStringAdapter.fromJson(reader,customScalarAdapters)
            // A JSON null here makes nextString() return null, and the !! then throws
            // NullPointerException rather than reporting a missing field.
            5->{val rawValue=reader.nextString()!!;state=UserState.safeValueOf(rawValue)}
            6->image=FileInfoAdapter2.obj().nullable().fromJson(reader,customScalarAdapters)
            else->{
                // Checks run in list order, so with both id and state absent the error names id.
                if(id==null){missingField(reader,"id")}
                if(identifier==null){missingField(reader,"identifier")}
                if(firstName==null){missingField(reader,"firstName")}
                if(lastName==null){missingField(reader,"lastName")}
                if(state==null){missingField(reader,"state")}
                return TrainerSummary2(id,identifier,firstName,lastName,nickname,state,image)
            }
        }}
    }
}
