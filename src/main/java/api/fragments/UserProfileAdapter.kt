package api.fragments

import api.adapters.InputObjectAdapter
import api.enums.Gender
import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.errors.missingField
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads and writes [UserProfile2] as JSON.
 * @see UserProfile2
 */

abstract class UserProfileAdapter: Resolver<UserProfile2> {

  companion object {
    /** JSON field names, indexed by [JsonReader.indexOf]. */
    val responseNames = listOf("id", "authId", "username", "firstName", "lastName",
            "weightInKg", "dateOfBirth", "createdAt", "gender", "email", "subscription", "pictures",
            "segmentation", "trackedWorkoutCompletedIds", "workoutCompletedIds", "workoutBookmarkedIds",
            "preferredModalities")

    /**
     * Fields may arrive in any order; each index matches its position in responseNames, so both
     * lists must change together.
     */
    fun read(reader: JsonReader, customScalarAdapters:
            ResponseMap): UserProfile2 {
        // Every holder starts null so that a field missing from the input can be detected after
        // the loop.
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
        var subscription:Subscription2? = null
        var pictures:Pictures? = null
        var segmentation:Segmentation? = null
        var trackedWorkoutCompletedIds:ArrayList<Any?>? = null
        var workoutCompletedIds:ArrayList<Any?>? = null
        var workoutBookmarkedIds:ArrayList<Any?>? = null
        var preferredModalities:ArrayList<Any?>? = null
    loop@ while (true) {
      when (reader.indexOf(responseNames)) {
        0 -> id = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        1 -> authId = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        2 -> username = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        3 -> firstName = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        4 -> lastName = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        // Weight is nullable in the profile, so no missing-field check follows for it.
        5 -> weightInKg = Adapters.doubleAdapter.fetch(reader, customScalarAdapters)
        6 -> dateOfBirth = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
        7 -> createdAt = Adapters.nullableStringAdapter.fetch(reader, customScalarAdapters)
        // Gender may be absent or null and then stays null.
        8 -> gender = Adapters.nullable(InputObjectAdapter.genderAdapter).fetch(reader, customScalarAdapters)
        9 -> email = Adapters.stringAdapter.fetch(reader, customScalarAdapters)
        10 -> subscription = Adapters.nullable(Adapters.objectAdapter(SubscriptionAdapter,
                false)).fetch(reader, customScalarAdapters)
        11 -> pictures = Adapters.nullable(Adapters.objectAdapter(PicturesAdapter,
                false)).fetch(reader, customScalarAdapters)
        12 -> segmentation = Adapters.nullable(Adapters.objectAdapter(SegmentationAdapter,
                false)).fetch(reader, customScalarAdapters)
        // The three workout id lists go through the id adapter; each is required and checked after
        // the loop.
        13 -> trackedWorkoutCompletedIds = Adapters.list(Adapters.idAdapter).fetch(reader,
                customScalarAdapters)
        14 -> workoutCompletedIds = Adapters.list(Adapters.idAdapter).fetch(reader, customScalarAdapters)
        15 -> workoutBookmarkedIds = Adapters.list(Adapters.idAdapter).fetch(reader, customScalarAdapters)
        // Modality entries may each be null, but the list itself is required.
        16 -> preferredModalities = Adapters.list(Adapters.nullable(InputObjectAdapter.modalityAdapter)).fetch(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }

         // Required fields are checked only after the whole object is read, so every field is
         // consumed first; missingField is called with the JSON name of each absent one.
         if (id == null) {
            reader.missingField("id")
        }

         if (authId == null) {
            reader.missingField("authId")
        }

         if (username == null) {
            reader.missingField("username")
        }

         if (firstName == null) {
            reader.missingField("firstName")
        }

         if (lastName == null) {
            reader.missingField("lastName")
        }

         if (email == null) {
            reader.missingField("email")
        }

         if (trackedWorkoutCompletedIds == null) {
            reader.missingField("trackedWorkoutCompletedIds")
        }

         if (workoutCompletedIds == null) {
            reader.missingField("workoutCompletedIds")
        }

         if (workoutBookmarkedIds == null) {
            reader.missingField("workoutBookmarkedIds")
        }

         if (preferredModalities == null) {
            reader.missingField("preferredModalities")
        }

      // Passes the checked values to the non-null constructor parameters; the optional fields pass
      // through as read, possibly null.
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
     * Writes every field in the order of responseNames with the same adapters read uses, so the
     * output reads back into an equal profile.
     */
    fun write(writer: JsonWriter, customScalarAdapters: ResponseMap,
            value: UserProfile2) {
      writer.value("id")
       Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.id)
      writer.value("authId")
       Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.authId)
      writer.value("username")
       Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.username)
      writer.value("firstName")
       Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.firstName)
      writer.value("lastName")
       Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.lastName)
      writer.value("weightInKg")
       Adapters.doubleAdapter.resolve(writer, customScalarAdapters, value.weightInKg)
      writer.value("dateOfBirth")
       Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.dateOfBirth)
      writer.value("createdAt")
       Adapters.nullableStringAdapter.resolve(writer, customScalarAdapters, value.createdAt)
      writer.value("gender")
       Adapters.nullable(InputObjectAdapter.genderAdapter).resolve(writer, customScalarAdapters, value.gender)
      writer.value("email")
       Adapters.stringAdapter.resolve(writer, customScalarAdapters, value.email)
      writer.value("subscription")
       Adapters.nullable(Adapters.objectAdapter(SubscriptionAdapter,
               false)).resolve(writer, customScalarAdapters, value.subscription)
      writer.value("pictures")
       Adapters.nullable(Adapters.objectAdapter(PicturesAdapter,
               false)).resolve(writer, customScalarAdapters, value.pictures)
      writer.value("segmentation")
       Adapters.nullable(Adapters.objectAdapter(SegmentationAdapter,
               false)).resolve(writer, customScalarAdapters, value.segmentation)
      writer.value("trackedWorkoutCompletedIds")
       Adapters.list(Adapters.idAdapter).resolve(writer, customScalarAdapters,
               value.trackedWorkoutCompletedIds)
      writer.value("workoutCompletedIds")
       Adapters.list(Adapters.idAdapter).resolve(writer, customScalarAdapters, value.workoutCompletedIds)
      writer.value("workoutBookmarkedIds")
       Adapters.list(Adapters.idAdapter).resolve(writer, customScalarAdapters,
               value.workoutBookmarkedIds)
      writer.value("preferredModalities")
       Adapters.list(Adapters.nullable(InputObjectAdapter.modalityAdapter)).resolve(writer,
               customScalarAdapters, value.preferredModalities)
    }
}}
