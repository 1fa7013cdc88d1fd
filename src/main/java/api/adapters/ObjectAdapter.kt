package api.adapters

import api.enums.WorkoutAccess
import api.enums.WorkoutCategory
import api.enums.WorkoutFormat
import api.enums.WorkoutRatingInput
import api.enums.WorkoutSubtype
import api.enums.WorkoutType
import api.enums.WorkoutWhereInput
import api.enums.WorkoutWhereUniqueInput
import app.common.Utils
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.adapters.x_2
import app.json.e_2
import app.json.f_2

/**
 * n selects the handled type, matching the companion instances 0 to 8; any value above 7 is
 * treated as WorkoutWhereUniqueInput.
 */
class ObjectAdapter (val n:Int): a_2<Any?> {

    companion object {

        val workoutCategoryAdapter = ObjectAdapter(0)
        val workoutFormatAdapter = ObjectAdapter(1)
        val workoutRatingInputAdapter = ObjectAdapter(2)
        val workoutAccessAdapter = ObjectAdapter(3)
        val workoutSubtypeAdapter = ObjectAdapter(4)
        val workoutTypeAdapter = ObjectAdapter(5)
        val workoutWhereInputAdapter = ObjectAdapter(6)
        val uninstantiatedInputAdapter = ObjectAdapter(7)
        val workoutWhereUniqueInputAdapter = ObjectAdapter(8)

        /**
         * Only fields that are x_2 instances are written; any other value omits the key from the
         * output entirely.
         */
        fun writeWorkoutWhereInput(writer:f_2, customScalarAdapters:j, value:WorkoutWhereInput){
            val adapter1 = InputObjectAdapter.equipmentAdapter
            val adapter2 = GraphQlInputAdapter.UserVariant
            val adapter3 = GraphQlInputAdapter.ComboLevelVariant
            var f0 = value.comboLevelIn
            var f1 = value.subtypeContainsSome
            var f2 = value.typeIn
            var f3 = value.equipmentSome
            var f4 = value.trainer
            var f5 = value.available
            var f6 = value.trackers
            var f7 = value.visible
            var f8 = value.numberOfRoundsIn
            var f9 = value.durationIn
            var f10 = value.releaseDateGte
            var f11 = value.releaseDateLte
            var f12 = value.identifierNotIn
            var f13 = value.identifierIn
            // Fields are written in reverse declaration order, from identifier_in down to
            // comboLevel_in.
            if(f13 is x_2<*>){
                writer.z0("identifier_in")
                Utils.optionalListAdapter(c_2.h) .d(writer, customScalarAdapters, f13)

            }
            if(f12 is x_2<*>){
                writer.z0("identifier_not_in")
                Utils.optionalListAdapter(c_2.h) .d(writer, customScalarAdapters, f12)
            }
            if(f11 is x_2<*>){
                writer.z0("releaseDate_lte")
                c_2.e(c_2.f).d(writer, customScalarAdapters, f11)
            }
            if(f10 is x_2<*>){
                writer.z0("releaseDate_gte")
                c_2.e(c_2.f).d(writer, customScalarAdapters, f10)
            }


            if(f9 is x_2<*>){
                writer.z0("duration_in")
                Utils.optionalListAdapter(c_2.h) .d(writer, customScalarAdapters, f9)

            }

            if(f8 is x_2<*>){
                writer.z0("numberOfRounds_in")
                Utils.optionalListAdapter(c_2.h) .d(writer, customScalarAdapters, f8)

            }
            if(f7 is x_2<*>){
                writer.z0("visible")
                c_2.e(c_2.i) .d(writer, customScalarAdapters, f7)
            }
            if(f6 is x_2<*>){
                writer.z0("trackers")
                c_2.e(c_2.i) .d(writer, customScalarAdapters, f6)
            }
            if(f5 is x_2<*>){
                writer.z0("available")
                c_2.e(c_2.i).d(writer, customScalarAdapters, f5)
            }
            if(f4 is x_2<*>){
                writer.z0("trainer")
                // The trainer value goes through a nullable wrapper around the user variant
                // adapter.
                var obj = c_2.d(adapter2)
                c_2.e(c_2.b(obj)).d(writer, customScalarAdapters, f4)

            }
            if(f3 is x_2<*>){
                writer.z0("equipment_some")
                c_2.e(c_2.b(c_2.d(adapter1))).d(writer, customScalarAdapters, f3)

            }

            // obj is reused for the subtype adapter below, so type_in must be written before obj
            // is reassigned.
            var obj = workoutTypeAdapter
            if(f2 is x_2<*>){
                writer.z0("type_in")
                // type_in wraps the type adapter twice with c_2.b around a c_2.a list, unlike
                // subtype_contains_some, which wraps it only once.
                c_2.e(c_2.b(c_2.a(c_2.b(obj)))).d(writer, customScalarAdapters, f2)
            }

            obj =  workoutSubtypeAdapter
            if(f1 is x_2<*> ){

                writer.z0("subtype_contains_some")
                c_2.e(c_2.b(c_2.a(obj ))) .d(writer, customScalarAdapters, f1)
            }
            if(f0 is x_2<*>){
                writer.z0("comboLevel_in")
                c_2.e(c_2.b(c_2.a(c_2.b(adapter3)))).d(writer, customScalarAdapters, f0)
            }
        }

    }

    /**
     * Enum types map a raw string to the matching entry; an unknown string yields UNKNOWN__
     * instead of failing.
     */
    override fun f(reader: e_2, customScalarAdapters: j): Any? {
        if(n == 0){
            val data1 = Utils.getCheckedValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
            return WorkoutCategory.entries.find { it.rawValue == data1} ?: WorkoutCategory.UNKNOWN__
        } else if(n == 1){
            val data1 = Utils.getCheckedValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
            return WorkoutFormat.entries.find { it.rawValue == data1} ?: WorkoutFormat.UNKNOWN__
        } else if(n == 2){
            // Input object types (2, 6, 7, 8) can only be written, so reading any of them throws.
            throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
        } else if(n == 3){
            val data1 = Utils.getCheckedValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
            return WorkoutAccess.entries.find { it.rawValue == data1} ?: WorkoutAccess.UNKNOWN__
        } else if(n == 4){
            val data1 = Utils.getCheckedValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
            return WorkoutSubtype.entries.find { it.rawValue == data1} ?: WorkoutSubtype.UNKNOWN__
        } else if(n == 5){
            val data1 = Utils.getCheckedValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
            return WorkoutType.entries.find { it.rawValue == data1} ?: WorkoutType.UNKNOWN__
        } else if(n == 6){
            throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
        } else if(n == 7){
            throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
        } else {
            throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
        }

    }

    /**
     * Enum types write their rawValue; a value of the wrong type throws ClassCastException from
     * the cast.
     */
    override fun b(writer: f_2, customScalarAdapters: j, value: Any?) {
        if(n == 0){
            writer.J((value as WorkoutCategory).rawValue)
        } else if(n == 1){
            writer.J((value as WorkoutFormat).rawValue)
        } else if(n == 2){
            val input = value as WorkoutRatingInput

            // workoutId and rating are always written; sessionId and comment go through the
            // nullable wrapper.
            writer.z0("workoutId")
            c_2.b.b(writer, customScalarAdapters, input.workoutId)
            writer.z0("rating")
            c_2.b.b(writer, customScalarAdapters, input.rating)

            writer.z0("sessionId")
            c_2.e(c_2.f).d(writer, customScalarAdapters, input.sessionId)


            writer.z0("comment")
            c_2.e(c_2.f).d(writer, customScalarAdapters, input.comment)

        } else if(n == 3){
            writer.J((value as WorkoutAccess).rawValue)
        } else if(n == 4){
            writer.J((value as WorkoutSubtype).rawValue)
        } else if(n == 5){
            writer.J((value as WorkoutType).rawValue)
        } else if(n == 6){
            writeWorkoutWhereInput(writer, customScalarAdapters, value as WorkoutWhereInput)
        } else if(n == 7){
            // no value of this input type exists at runtime
            if(value == null) throw NullPointerException()
            // Null input raises NullPointerException, and any other value raises
            // ClassCastException.
            throw ClassCastException()
        } else  {
            val input = value as WorkoutWhereUniqueInput
            val f0 = input.identifier
            val f1 = input.id

            // id is written before identifier, and each only when it is an x_2 instance.
            if(f1 is x_2<*>){
                writer.z0("id")
                c_2.e(c_2.f) .d(writer, customScalarAdapters, f1)
            }

            if(f0 is x_2<*>){
                writer.z0("identifier")
                c_2.e(c_2.h) .d(writer, customScalarAdapters, f0)
            }

        }

    }

}
