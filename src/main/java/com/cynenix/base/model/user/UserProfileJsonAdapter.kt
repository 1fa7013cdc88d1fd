/*
 * Converts UserProfile objects to and from JSON through Moshi, reading each of eighteen known keys
 * with a per-type adapter and skipping unknown ones. While reading, fromJson clears one bit of an
 * int mask for each property it sees. After the object ends, a mask showing every property present
 * leads to a direct constructor call. Otherwise a reflectively found constructor that takes the
 * mask fills absent properties with the class defaults; it is looked up once and cached in a
 * volatile field shared by later calls. toJson writes all eighteen keys in option order.
 */
package com.cynenix.base.model.user

import com.cynenix.base.model.Subscription
import com.cynenix.base.personalization.model.UserSegment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.time.LocalDate
import app.workout2.BoxingStyle
import app.workout2.Gender2

class UserProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfile>() {
  /**
   * Option index i selects when-branch i in fromJson and also bit i of the presence mask, so this
   * order, the branches and the bit constants must change together.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "id", "uuid", "userName", "firstName", "lastName", "weightInKg", "dateOfBirth",
          "createdAt", "gender", "smallImageUrl", "mediumImageUrl", "email", "subscription",
          "segmentation", "trackedWorkoutCompletedIds", "workoutCompletedIds",
          "workoutBookmarkedIds", "preferredModalities")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

  /**
   * Shares the String type with stringAdapter but is nullable; it reads the nullable text
   * properties with no null check, while the results for uuid, userName and email are checked.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "weightInKg")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
      emptySet(), "dateOfBirth")

  /**
   * An explicit JSON null for gender throws, because the property is non-nullable; only an absent
   * gender gets the class default.
   */
  private val genderAdapter: JsonAdapter<Gender2> = moshi.adapter(Gender2::class.java, emptySet(),
      "gender")

  private val subscriptionAdapter: JsonAdapter<Subscription?> = moshi.adapter(Subscription::class.java,
      emptySet(), "subscription")

  private val segmentationAdapter: JsonAdapter<UserSegment?> = moshi.adapter(UserSegment::class.java,
      emptySet(), "segmentation")

  /**
   * One list adapter serves all three Int-list properties; elements use the boxed Integer type
   * because list elements cannot be primitives.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
      "trackedWorkoutCompletedIds")

  private val listOfModalityAdapter: JsonAdapter<List<BoxingStyle>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BoxingStyle::class.java), emptySet(),
      "preferredModalities")

  /**
   * Caches the constructor after the first object with absent keys. Volatile makes a stored value
   * visible to other threads; two threads racing on the first lookup each find an equivalent
   * constructor, so the extra lookup changes nothing.
   */
  @Volatile
  private var constructorRef: Constructor<UserProfile>? = null

  override fun fromJson(reader: JsonReader): UserProfile {
    // id starts at 0, not null, because it goes to a primitive int parameter of the reflective
    // constructor even when absent, and a null cannot be unboxed there; its set mask bit still
    // makes the constructor use the default.
    var id: Int? = 0
    var uuid: String? = null
    var userName: String? = null
    var firstName: String?
    var lastName: String?
    var weightInKg: Double?
    var dateOfBirth: LocalDate?
    var createdAt: LocalDate?
    var gender: Gender2?
    var smallImageUrl: String?
    var mediumImageUrl: String?
    var email: String? = null
    var subscription: Subscription?
    var segmentation: UserSegment?
    var trackedWorkoutCompletedIds: List<Int>? = null
    var workoutCompletedIds: List<Int>? = null
    var workoutBookmarkedIds: List<Int>? = null
    var preferredModalities: List<BoxingStyle>? = null
    reader.beginObject()
    // The chained assignment sets every nullable property local to null before the loop.
    firstName = null
    lastName = firstName
    weightInKg = lastName
    dateOfBirth = weightInKg
    createdAt = dateOfBirth
    gender = createdAt
    smallImageUrl = gender
    mediumImageUrl = smallImageUrl
    subscription = null
    segmentation = subscription
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    // mask0 starts as -1, with all 32 bits set; reading id clears bit 0 (0x1) and reading
    // preferredModalities clears bit 17 (0x20000), so each property's bit equals its option index.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // -1 from selectName means the key is not one of the eighteen, so the name and its value
          // are skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          } else {
            mask0 = mask0 and 0x1.inv()
          }
        }
        1 -> {
          uuid = stringAdapter.fromJson(reader)
          if (uuid == null) {
              throw Util.unexpectedNull("uuid", "uuid", reader)
          } else {
            mask0 = mask0 and 0x2.inv()
          }
        }
        2 -> {
          userName = stringAdapter.fromJson(reader)
          if (userName == null) {
            throw Util.unexpectedNull("userName", "userName", reader)
          } else {
            mask0 = mask0 and 0x4.inv()
          }
        }
        3 -> {
          // Nullable properties clear their bit even for an explicit JSON null, so that null is
          // kept instead of being replaced by the default; for these properties the two are the
          // same.
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          weightInKg = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          dateOfBirth = nullableLocalDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          createdAt = nullableLocalDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          gender = genderAdapter.fromJson(reader)
          if (gender == null) {
            throw Util.unexpectedNull("gender", "gender", reader)
          } else {
            mask0 = mask0 and 0x100.inv()
          }
        }
        9 -> {
          smallImageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          mediumImageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          email = stringAdapter.fromJson(reader)
          if (email == null) {
            throw Util.unexpectedNull("email", "email", reader)
          } else {
            mask0 = mask0 and 0x800.inv()
          }
        }
        12 -> {
          subscription = subscriptionAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          segmentation = segmentationAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          // A JSON null list throws instead of defaulting; only an absent key gets emptyList().
          trackedWorkoutCompletedIds = listOfIntAdapter.fromJson(reader)
          if (trackedWorkoutCompletedIds == null) {
            throw Util.unexpectedNull("trackedWorkoutCompletedIds", "trackedWorkoutCompletedIds", reader)
          } else {
            mask0 = mask0 and 0x4000.inv()
          }
        }
        15 -> {
          workoutCompletedIds = listOfIntAdapter.fromJson(reader)
          if (workoutCompletedIds == null) {
            throw Util.unexpectedNull("workoutCompletedIds", "workoutCompletedIds", reader)
          } else {
            mask0 = mask0 and 0x8000.inv()
          }
        }
        16 -> {
          workoutBookmarkedIds = listOfIntAdapter.fromJson(reader)
          if (workoutBookmarkedIds == null) {
            throw Util.unexpectedNull("workoutBookmarkedIds", "workoutBookmarkedIds", reader)
          } else {
            mask0 = mask0 and 0x10000.inv()
          }
        }
        17 -> {
          preferredModalities = listOfModalityAdapter.fromJson(reader)
          if (preferredModalities == null) {
            throw Util.unexpectedNull("preferredModalities", "preferredModalities", reader)
          } else {
            mask0 = mask0 and 0x20000.inv()
          }
        }
      }
    }
    reader.endObject()
    // All 18 properties were present, so no default values are needed.
    if (mask0 == 0xFFFC0000.toInt()) {
      // The test above compares with 0xFFFC0000, which is -1 with bits 0 through 17 cleared, so
      // this branch runs only when all eighteen keys appeared; each required local was
      // null-checked in the loop, so these casts hold.
      return UserProfile(id = id as Int, uuid = uuid as String, userName = userName as String,
          firstName = firstName, lastName = lastName, weightInKg = weightInKg,
          dateOfBirth = dateOfBirth, createdAt = createdAt, gender = gender as Gender2,
          smallImageUrl = smallImageUrl, mediumImageUrl = mediumImageUrl, email = email as String,
          subscription = subscription, segmentation = segmentation,
          trackedWorkoutCompletedIds = trackedWorkoutCompletedIds as List<Int>,
          workoutCompletedIds = workoutCompletedIds as List<Int>, workoutBookmarkedIds =
          workoutBookmarkedIds as List<Int>,
          preferredModalities = preferredModalities as List<BoxingStyle>)
    } else {
      // Absent properties are filled in by the synthetic defaults constructor.
      val constructorToUse: Constructor<UserProfile>? = constructorRef
      val localConstructor: Constructor<UserProfile>
      if (constructorToUse == null) {
        // The parameter types follow UserProfile's eighteen properties in declaration order, then
        // one Int for the presence mask and Moshi's constructor marker type; a mismatch throws
        // NoSuchMethodException on first use.
        localConstructor =
            UserProfile::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Double::class.javaObjectType, LocalDate::class.java, LocalDate::class.java,
                Gender2::class.java, String::class.java, String::class.java, String::class.java,
                Subscription::class.java, UserSegment::class.java, List::class.java,
                List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      } else {
        localConstructor = constructorToUse
      }
      // Arguments follow the same order. A set bit in mask0 makes the constructor ignore that
      // argument and use the property's default, so for input holding only email, mask0 is
      // 0xFFFFF7FF: email comes from the JSON and the other seventeen get defaults. The final null
      // fills the marker parameter.
      return localConstructor.newInstance(id, uuid, userName, firstName, lastName, weightInKg,
          dateOfBirth, createdAt, gender, smallImageUrl, mediumImageUrl, email, subscription,
          segmentation, trackedWorkoutCompletedIds, workoutCompletedIds, workoutBookmarkedIds,
          preferredModalities, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserProfile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eighteen keys are written in option order, through the same adapters that read them
    // back.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("userName")
    stringAdapter.toJson(writer, value.userName)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("weightInKg")
    nullableDoubleAdapter.toJson(writer, value.weightInKg)
    writer.name("dateOfBirth")
    nullableLocalDateAdapter.toJson(writer, value.dateOfBirth)
    writer.name("createdAt")
    nullableLocalDateAdapter.toJson(writer, value.createdAt)
    writer.name("gender")
    genderAdapter.toJson(writer, value.gender)
    writer.name("smallImageUrl")
    nullableStringAdapter.toJson(writer, value.smallImageUrl)
    writer.name("mediumImageUrl")
    nullableStringAdapter.toJson(writer, value.mediumImageUrl)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("subscription")
    subscriptionAdapter.toJson(writer, value.subscription)
    writer.name("segmentation")
    segmentationAdapter.toJson(writer, value.segmentation)
    writer.name("trackedWorkoutCompletedIds")
    listOfIntAdapter.toJson(writer, value.trackedWorkoutCompletedIds)
    writer.name("workoutCompletedIds")
    listOfIntAdapter.toJson(writer, value.workoutCompletedIds)
    writer.name("workoutBookmarkedIds")
    listOfIntAdapter.toJson(writer, value.workoutBookmarkedIds)
    writer.name("preferredModalities")
    listOfModalityAdapter.toJson(writer, value.preferredModalities)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserProfile)"
}
