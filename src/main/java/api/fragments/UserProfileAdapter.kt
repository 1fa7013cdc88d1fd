/*
 * Converts a user profile between JSON and UserProfile2 through the companion read and write
 * functions, handing the nested subscription, pictures and segmentation objects to their own
 * adapters wrapped in obj(false). read fills seventeen nullable locals from whatever fields
 * arrive, then rejects the object if any of the ten non-null properties is absent before building
 * the profile. write emits every field in responseNames order and assumes the writer is already
 * inside the profile object, just as read assumes of the reader. Gender and preferred modalities
 * go through adapters from api.adapters, and the three id lists are read and written as integer
 * lists.
 */
package api.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.adapters.GraphQlInputAdapter
import api.adapters.ObjectAdapter
import api.enums.Gender

/**
 * Reads and writes [UserProfile2] as JSON.
 * @see UserProfile2
 */

abstract class UserProfileAdapter: Adapter<UserProfile2> {

  companion object {
    /** JSON field names, indexed by [JsonReader.indexOf]. */
    val responseNames = listOf("id", "authId", "username", "firstName", "lastName",
            "weightInKg", "dateOfBirth", "createdAt", "gender", "email", "subscription", "pictures",
            "segmentation", "trackedWorkoutCompletedIds", "workoutCompletedIds", "workoutBookmarkedIds",
            "preferredModalities")

    fun read(reader: JsonReader, customScalarAdapters:
            CustomScalarAdapters): UserProfile2 {
        // Every local starts null so the checks after the loop can tell an absent required field
        // from a present one. Optional fields absent from the JSON simply stay null.
        var id:String? = null
        var authId:String? = null
        var username:String? = null
        var firstName:String? = null
        var lastName:String? = null
        var weightInKg:Double? = null
        var dateOfBirth:String? = null
        var createdAt:String? = null
        var gender:Gender? = null
        var email:String? = null
        var subscription:Subscription? = null
        var pictures:Pictures? = null
        var segmentation:Segmentation? = null
        var trackedWorkoutCompletedIds:ArrayList<Any?>? = null
        var workoutCompletedIds:ArrayList<Any?>? = null
        var workoutBookmarkedIds:ArrayList<Any?>? = null
        var preferredModalities:ArrayList<Any?>? = null
    loop@ while (true) {
      // selectName returns the field's position in responseNames, so branch numbers must follow
      // that list's order exactly. For example, "email" is tenth in the list and lands in branch
      // 9.
      when (reader.selectName(responseNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> authId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> weightInKg = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        6 -> dateOfBirth = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // GenderVariant comes from api.adapters, and its result is cast to Gender? to fit the
        // local. Through nullable(), a JSON null gives null.
        8 -> gender = GraphQlInputAdapter.GenderVariant.nullable().fromJson(reader, customScalarAdapters) as Gender?
        9 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) consumes the nested object's braces around SubscriptionAdapter's field-only
        // read, and nullable() lets "subscription": null leave the property null. Pictures and
        // segmentation follow the same pattern on the next two lines.
        10 -> subscription = SubscriptionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        11 -> pictures = PicturesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        12 -> segmentation = SegmentationAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        // The list itself is required and its elements are non-null integers. The result is cast
        // to ArrayList<Any?> to match the property type, so [3, 7] becomes a two-item list of Int
        // values.
        13 -> trackedWorkoutCompletedIds = IntAdapter.list().fromJson(reader,
                customScalarAdapters) as ArrayList<Any?>
        14 -> workoutCompletedIds = IntAdapter.list().fromJson(reader, customScalarAdapters) as ArrayList<Any?>
        15 -> workoutBookmarkedIds = IntAdapter.list().fromJson(reader, customScalarAdapters) as ArrayList<Any?>
        // Unlike the id lists, entries here may be null, because nullable() wraps the element
        // adapter from api.adapters. The list itself is still required.
        16 -> preferredModalities = ObjectAdapter.workoutTypeAdapter.nullable().list().fromJson(reader,
                customScalarAdapters) as ArrayList<Any?>
        else -> break@loop
      }
    }

         // missingField does not return normally. Each check therefore rejects a profile lacking
         // that field and lets the compiler treat the value as non-null for the constructor below.
         // weightInKg, dateOfBirth, createdAt, gender and the nested objects are not checked
         // because their properties accept null.
         if (id == null) {
            missingField(reader, "id")
        }

         if (authId == null) {
            missingField(reader, "authId")
        }

         if (username == null) {
            missingField(reader, "username")
        }

         if (firstName == null) {
            missingField(reader, "firstName")
        }

         if (lastName == null) {
            missingField(reader, "lastName")
        }

         if (email == null) {
            missingField(reader, "email")
        }

         // An absent list fails here, while an empty JSON array passes and yields an empty list.
         if (trackedWorkoutCompletedIds == null) {
            missingField(reader, "trackedWorkoutCompletedIds")
        }

         if (workoutCompletedIds == null) {
            missingField(reader, "workoutCompletedIds")
        }

         if (workoutBookmarkedIds == null) {
            missingField(reader, "workoutBookmarkedIds")
        }

         if (preferredModalities == null) {
            missingField(reader, "preferredModalities")
        }

      return UserProfile2(
            id = id,
            authId = authId,
            username = username,
            firstName = firstName,
            lastName = lastName,
            weightInKg = weightInKg,
            dateOfBirth = dateOfBirth,
            createdAt = createdAt,
            gender = gender,
            email = email,
            subscription = subscription,
            pictures = pictures,
            segmentation = segmentation,
            trackedWorkoutCompletedIds = trackedWorkoutCompletedIds,
            workoutCompletedIds = workoutCompletedIds,
            workoutBookmarkedIds = workoutBookmarkedIds,
            preferredModalities = preferredModalities,
      )
    }

    /**
     * Writes names and values only; no beginObject or endObject is issued, so the caller must open
     * and close the profile object around this call.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: UserProfile2) {
      writer.name("id")
       StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("authId")
       StringAdapter.toJson(writer, customScalarAdapters, value.authId)
      writer.name("username")
       StringAdapter.toJson(writer, customScalarAdapters, value.username)
      writer.name("firstName")
       StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
       StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("weightInKg")
       NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.weightInKg)
      writer.name("dateOfBirth")
       NullableStringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)
      writer.name("createdAt")
       NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("gender")
       // The same GenderVariant adapter used in read encodes gender here, so reading and writing
       // share one encoding.
       GraphQlInputAdapter.GenderVariant.nullable().toJson(writer, customScalarAdapters, value.gender)
      writer.name("email")
       StringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("subscription")
       // Each nested value is wrapped with obj(false), which writes the braces around its fields,
       // and nullable() writes JSON null when the property is null.
       SubscriptionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.subscription)
      writer.name("pictures")
       PicturesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.pictures)
      writer.name("segmentation")
       SegmentationAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.segmentation)
      writer.name("trackedWorkoutCompletedIds")
       // Casting back to List<Int> lets IntAdapter.list() accept the stored ArrayList<Any?>, and
       // each element is written as an integer.
       IntAdapter.list().toJson(writer, customScalarAdapters,
               value.trackedWorkoutCompletedIds as List<Int>)
      writer.name("workoutCompletedIds")
       IntAdapter.list().toJson(writer, customScalarAdapters, value.workoutCompletedIds as List<Int>)
      writer.name("workoutBookmarkedIds")
       IntAdapter.list().toJson(writer, customScalarAdapters,
               value.workoutBookmarkedIds as List<Int>)
      writer.name("preferredModalities")
       // preferredModalities is passed without a cast, and nullable() writes any null entry as
       // JSON null.
       ObjectAdapter.workoutTypeAdapter.nullable().list().toJson(writer,
               customScalarAdapters, value.preferredModalities)
    }
}}
