/*
 * Serializes and parses GraphQL enum and input-object values through one Adapter<Any> class whose
 * integer n picks the type; the companion holds one shared instance for each index from 0 to 8.
 * Enum kinds (0, 1, 3, 4, 5) read and write their rawValue string. Input kinds (2, 6, 7, 8) cannot
 * be read, and fromJson throws IllegalStateException for them. Input objects are written as bare
 * name/value pairs, with each field handed to a nested adapter chain built from list(),
 * nullable(), present() and obj(). The where-input writer sits in the companion so that toJson can
 * call it for n == 6, and it reuses the type and subtype instances for its list fields.
 */
package api.adapters

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.enums.Stance
import api.enums.WorkoutCategory
import api.enums.WorkoutOrderByInput
import api.enums.WorkoutRatingInput
import api.enums.WorkoutSubtype
import api.enums.WorkoutType
import api.enums.WorkoutWhereInput
import api.enums.WorkoutWhereUniqueInput

/**
 * n is fixed for each instance and decides both directions. An n outside 0..8 is read as an input
 * type and written as a WorkoutWhereUniqueInput.
 */
class ObjectAdapter (val n:Int): Adapter<Any> {

    companion object {

        /**
         * These indices must match the branches in fromJson and toJson, so renumbering one side
         * means renumbering the other.
         */
        val workoutCategoryAdapter = ObjectAdapter(0)
        val workoutOrderByInputAdapter = ObjectAdapter(1)
        val workoutRatingInputAdapter = ObjectAdapter(2)
        val stanceAdapter = ObjectAdapter(3)
        val workoutSubtypeAdapter = ObjectAdapter(4)
        val workoutTypeAdapter = ObjectAdapter(5)
        val workoutWhereInputAdapter = ObjectAdapter(6)
        /**
         * Index 7 has no usable form: fromJson and toJson both throw for it.
         */
        val uninstantiatedInputAdapter = ObjectAdapter(7)
        val workoutWhereUniqueInputAdapter = ObjectAdapter(8)

        /**
         * Only fields that are Optional.Present instances are written; any other value omits the key from the
         * output entirely.
         */
        fun writeWorkoutWhereInput(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:WorkoutWhereInput){
            // adapter1 and adapter2 are wrapped with obj() where they are used, so their fields
            // land inside a nested JSON object. adapter3 is used directly.
            val adapter1 = InputObjectAdapter.equipmentWhereInput
            val adapter2 = GraphQlInputAdapter.TrainerVariant
            val adapter3 = GraphQlInputAdapter.ComboLevelVariant
            // Fields are read f0..f13 but written from f13 down to f0, so the output starts with
            // identifier_in and ends with comboLevel_in. Keep each read paired with its write when
            // adding a field.
            var f0 = value.comboLevel_in
            var f1 = value.subtype_contains_some
            var f2 = value.type_in
            var f3 = value.equipment_some
            var f4 = value.trainer
            var f5 = value.available
            var f6 = value.trackers
            var f7 = value.visible
            var f8 = value.numberOfRounds_in
            var f9 = value.duration_in
            var f10 = value.releaseDate_gte
            var f11 = value.releaseDate_lte
            var f12 = value.identifier_not_in
            var f13 = value.identifier_in
            if(f13 is Optional.Present<*>){
                writer.name("identifier_in")
                // list().nullable() lets the list itself be null, and each element goes through
                // NullableIntAdapter, so null entries inside the list are accepted too.
                NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, f13)

            }
            if(f12 is Optional.Present<*>){
                writer.name("identifier_not_in")
                NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, f12)
            }
            if(f11 is Optional.Present<*>){
                writer.name("releaseDate_lte")
                // The release-date bounds are sent as plain strings, with no date adapter in the
                // chain.
                NullableStringAdapter.present().writePresent(writer, customScalarAdapters, f11)
            }
            if(f10 is Optional.Present<*>){
                writer.name("releaseDate_gte")
                NullableStringAdapter.present().writePresent(writer, customScalarAdapters, f10)
            }


            if(f9 is Optional.Present<*>){
                writer.name("duration_in")
                NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, f9)

            }

            if(f8 is Optional.Present<*>){
                writer.name("numberOfRounds_in")
                NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, f8)

            }
            if(f7 is Optional.Present<*>){
                writer.name("visible")
                NullableBooleanAdapter.present().writePresent(writer, customScalarAdapters, f7)
            }
            if(f6 is Optional.Present<*>){
                writer.name("trackers")
                NullableBooleanAdapter.present().writePresent(writer, customScalarAdapters, f6)
            }
            if(f5 is Optional.Present<*>){
                writer.name("available")
                NullableBooleanAdapter.present().writePresent(writer, customScalarAdapters, f5)
            }
            if(f4 is Optional.Present<*>){
                writer.name("trainer")
                // The trainer value goes through a nullable wrapper around the trainer variant
                // adapter.
                var obj = adapter2.obj()
                obj.nullable().present().writePresent(writer, customScalarAdapters, f4)

            }
            if(f3 is Optional.Present<*>){
                writer.name("equipment_some")
                // obj() makes equipment_some a nested object instead of bare fields mixed into
                // this one.
                adapter1.obj().nullable().present().writePresent(writer, customScalarAdapters, f3)

            }

            // obj is reassigned below to the subtype instance, so the type_in branch has to stay
            // before that reassignment.
            var obj = workoutTypeAdapter
            if(f2 is Optional.Present<*>){
                writer.name("type_in")
                // type_in wraps the type adapter twice with nullable() around a list(), unlike
                // subtype_contains_some, which wraps it only once.
                obj.nullable().list().nullable().present().writePresent(writer, customScalarAdapters, f2)
            }

            obj =  workoutSubtypeAdapter
            if(f1 is Optional.Present<*> ){

                writer.name("subtype_contains_some")
                // There is no inner nullable(), so each element of subtype_contains_some goes
                // straight to the subtype instance, whose toJson casts it to WorkoutSubtype.
                obj.list().nullable().present().writePresent(writer, customScalarAdapters, f1)
            }
            if(f0 is Optional.Present<*>){
                writer.name("comboLevel_in")
                // comboLevel_in has the same nesting as type_in: a nullable list of nullable
                // elements.
                adapter3.nullable().list().nullable().present().writePresent(writer, customScalarAdapters, f0)
            }
        }

    }

    /**
     * Reads one JSON string and scans the enum's entries for an equal rawValue. A string that
     * matches no entry makes find return null, and the elvis yields UNKNOWN__ instead of failing.
     * The !! turns a null from nextString into a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        if(n == 0){
            val data1 = reader.nextString()!!
            return WorkoutCategory.entries.find { it.rawValue == data1} ?: WorkoutCategory.UNKNOWN__
        } else if(n == 1){
            val data1 = reader.nextString()!!
            return WorkoutOrderByInput.entries.find { it.rawValue == data1} ?: WorkoutOrderByInput.UNKNOWN__
        } else if(n == 2){
            throw IllegalStateException("Input type used in output position")
        } else if(n == 3){
            val data1 = reader.nextString()!!
            return Stance.entries.find { it.rawValue == data1} ?: Stance.UNKNOWN__
        } else if(n == 4){
            val data1 = reader.nextString()!!
            return WorkoutSubtype.entries.find { it.rawValue == data1} ?: WorkoutSubtype.UNKNOWN__
        } else if(n == 5){
            val data1 = reader.nextString()!!
            return WorkoutType.entries.find { it.rawValue == data1} ?: WorkoutType.UNKNOWN__
        } else if(n == 6){
            throw IllegalStateException("Input type used in output position")
        } else if(n == 7){
            throw IllegalStateException("Input type used in output position")
        } else {
            throw IllegalStateException("Input type used in output position")
        }

    }

    /**
     * Enum kinds write a single string value. Input kinds write names and values with no
     * beginObject or endObject, so they need an enclosing object opened by the caller or by an
     * obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        if(n == 0){
            // A value of a different enum type fails this cast with ClassCastException.
            writer.value((value as WorkoutCategory).rawValue)
        } else if(n == 1){
            writer.value((value as WorkoutOrderByInput).rawValue)
        } else if(n == 2){
            val input = value as WorkoutRatingInput

            // Unlike the optional filter fields, all four keys of the rating input are always
            // emitted: workoutId and rating through IntAdapter, and sessionId and comment through
            // the present chain.
            writer.name("workoutId")
            IntAdapter.toJson(writer, customScalarAdapters, input.workoutId)
            writer.name("rating")
            IntAdapter.toJson(writer, customScalarAdapters, input.rating)

            writer.name("sessionId")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, input.sessionId)


            writer.name("comment")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, input.comment)

        } else if(n == 3){
            writer.value((value as Stance).rawValue)
        } else if(n == 4){
            writer.value((value as WorkoutSubtype).rawValue)
        } else if(n == 5){
            writer.value((value as WorkoutType).rawValue)
        } else if(n == 6){
            writeWorkoutWhereInput(writer, customScalarAdapters, value as WorkoutWhereInput)
        } else if(n == 7){
            // no value of this input type exists at runtime
            if(value == null) throw NullPointerException()
            throw ClassCastException()
        } else  {
            // Reached for n == 8 and for any n not handled above, so an out-of-range n casts its
            // value to WorkoutWhereUniqueInput.
            val input = value as WorkoutWhereUniqueInput
            val f0 = input.identifier
            val f1 = input.id

            // id is written before identifier, and each only when it is an Optional.Present instance.
            if(f1 is Optional.Present<*>){
                writer.name("id")
                NullableStringAdapter.present().writePresent(writer, customScalarAdapters, f1)
            }

            if(f0 is Optional.Present<*>){
                writer.name("identifier")
                // The identifier is held as text (the workout's number), so it is written as it is.
                NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, f0)
            }

        }

    }

}
