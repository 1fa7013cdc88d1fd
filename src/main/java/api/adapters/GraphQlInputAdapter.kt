/*
 * Serializes the app's GraphQL input objects and enums to JSON, and reads the enums back, through
 * one Apollo Adapter class whose integer variant picks the type it handles. toJson casts the value
 * to that variant's type. For an enum it writes the rawValue as a JSON string; for an input object
 * it writes one name/value pair per field, while the surrounding braces come from the obj()
 * wrapper that each use site puts around an input-object variant. Optional fields are written only
 * when they are Optional.Present, through the writePresent extension at the end, so an absent
 * field leaves no key while a present null is written as JSON null. fromJson maps a string to an
 * enum entry, falling back to UNKNOWN__, and throws for every input-object variant. The companion
 * keeps one shared instance per variant, and the filter writers reach those same instances to
 * write nested filters recursively.
 */
package api.adapters

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.enums.ComboLevelValue
import api.enums.ProgramOrderByInput
import api.enums.Gender
import api.enums.TutorialOrderByInput
import api.enums.StackOrderBy
import api.enums.PeriodHolder
import api.enums.Platform
import api.enums.ProgramWhereUniqueInput
import api.enums.PunchTrackingRatingInput
import api.enums.Role
import api.enums.SaveSessionInput
import api.enums.SessionsWhereInput
import api.enums.StackWhereInput
import api.enums.StackWhereUniqueInput
import api.enums.Status
import api.enums.SurveyInput
import api.enums.SurveyResponse
import api.enums.SurveyWhereUniqueInput
import api.enums.TrainerWhereInput
import api.enums.TutorialType
import api.enums.TutorialWhereInput
import api.enums.TutorialWhereUniqueInput
import api.enums.UpdateUserProfileInput
import api.enums.UserState
import api.enums.VideoWhereUniqueInput
import app.ui.helpers.HashHelper

class GraphQlInputAdapter(@JvmField val variant: Int) : Adapter<Any> {
  /**
   * Writes value in the shape its variant's type needs. Enum variants emit one JSON string.
   * Input-object variants emit only name/value pairs and expect the writer to be inside an open
   * object already; for nested uses in this file, the obj() wrapper at each call site opens and
   * closes that object. The CustomScalarAdapters are passed unchanged to every nested adapter, so
   * custom scalars inside nested objects and lists are written with the same registry.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    when (variant) {
      0 -> {
        // The `as` cast is the only type check. A value of another class fails here with
        // ClassCastException before anything reaches the writer, so a caller must give each
        // variant only values of its own type.
        val castedValue = value as ProgramOrderByInput
        // writer.value with a String emits a quoted JSON string. An entry whose rawValue is X is
        // therefore sent as "X", with no field name, because the name was already written by
        // whoever holds this enum.
        writer.value(castedValue.rawValue)
      }

      1 -> {
        // Platform goes out as its raw string in the same way, and fromJson variant 1 turns that
        // string back into an entry.
        val castedValue = value as Platform
        writer.value(castedValue.rawValue)
      }

      2 -> {
        // Every ProgramWhereUniqueInput field is Optional, so this case writes between zero and
        // three pairs. With none of them Present, the enclosing obj() wrapper still yields an
        // empty object {}.
        val castedValue = value as ProgramWhereUniqueInput
        run {
          // An Optional.Absent id adds no key, while Optional.Present(null) passes through the
          // nullable adapter and writes "id": null. The two cases produce different JSON, so a
          // caller must use Absent to leave a key out and Present(null) to send an explicit null.
          if (castedValue.id is Optional.Present<*>) {
            writer.name("id")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.id)
          }
          if (castedValue.identifier is Optional.Present<*>) {
            writer.name("identifier")
            // identifier and cardPosition go through NullableIntAdapter, so Present(7) is written
            // as the JSON number 7 and not as a string.
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifier)
          }
          if (castedValue.cardPosition is Optional.Present<*>) {
            writer.name("cardPosition")
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.cardPosition)
          }
        }
      }

      3 -> {
        // PunchTrackingRatingInput starts with its two required fields, workoutId and rating,
        // which are written without any Optional check. Its optional fields follow, and each of
        // them is written only when Present.
        val castedValue = value as PunchTrackingRatingInput
        run {
          writer.name("workoutId")
          // HashHelper.writeAndName receives the workoutId value, IntAdapter and the next key,
          // "rating". The statement after it writes rating's value with no writer.name call of its
          // own. The two calls must therefore stay in this order, and the key passed here must
          // match the field written next.
          HashHelper.writeAndName(castedValue.workoutId, IntAdapter, writer, customScalarAdapters, "rating")
          // rating uses the non-null IntAdapter, so it is always emitted. A rating of 0 is written
          // as 0, not left out.
          IntAdapter.toJson(writer, customScalarAdapters, castedValue.rating)
          // The optional fields follow in a fixed order. JSON object members are matched by key,
          // so this order changes only the text of the request, not its meaning.
          if (castedValue.sessionId is Optional.Present<*>) {
            writer.name("sessionId")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.sessionId)
          }
          if (castedValue.trackerFirmwareVersion is Optional.Present<*>) {
            writer.name("trackerFirmwareVersion")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.trackerFirmwareVersion)
          }
          if (castedValue.consoleSerialNumber is Optional.Present<*>) {
            writer.name("consoleSerialNumber")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.consoleSerialNumber)
          }
          if (castedValue.comment is Optional.Present<*>) {
            writer.name("comment")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.comment)
          }
          if (castedValue.platform is Optional.Present<*>) {
            writer.name("platform")
            // platform here is written as a nullable string, not through the Platform enum of
            // variant 1, so its text is sent exactly as the caller set it.
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.platform)
          }
          if (castedValue.appVersion is Optional.Present<*>) {
            writer.name("appVersion")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.appVersion)
          }
          if (castedValue.deviceModel is Optional.Present<*>) {
            writer.name("deviceModel")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.deviceModel)
          }
          if (castedValue.consoleHardwareVersion is Optional.Present<*>) {
            writer.name("consoleHardwareVersion")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.consoleHardwareVersion)
          }
          if (castedValue.consoleAppVersion is Optional.Present<*>) {
            writer.name("consoleAppVersion")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.consoleAppVersion)
          }
          if (castedValue.trackerDisconnects is Optional.Present<*>) {
            writer.name("trackerDisconnects")
            // trackerDisconnects is a count written as a nullable Int. Present(0) writes 0, which
            // is still a present key and is distinct from leaving the count out.
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.trackerDisconnects)
          }
          if (castedValue.gen2 is Optional.Present<*>) {
            writer.name("gen2")
            // gen2 uses NullableBooleanAdapter, so Present(false) writes false instead of dropping
            // the key. Only Absent omits it.
            NullableBooleanAdapter.present().writePresent(writer, customScalarAdapters, castedValue.gen2)
          }
          if (castedValue.topics is Optional.Present<*>) {
            writer.name("topics")
            // The chain is read from the inside out. StringAdapter writes each element as a
            // non-null string, list() turns them into an array, nullable() allows the whole list
            // to be null, and present() unwraps the Optional. Present(listOf("a", "b")) becomes
            // ["a","b"], and Present(null) becomes null.
            StringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.topics)
          }
        }
      }

      4 -> {
        // SaveSessionInput writes uuid, workoutId and startedAt first, in that order and without
        // Optional checks. Every field after them is optional and appears only when Present.
        val castedValue = value as SaveSessionInput
        run {
          writer.name("uuid")
          // StringAdapter has no null handling, so uuid must hold a non-null String.
          StringAdapter.toJson(writer, customScalarAdapters, castedValue.uuid)
          writer.name("workoutId")
          // Same pattern as the rating input: workoutId's key is already written, and this helper
          // is handed the workoutId value, IntAdapter and "startedAt", the key for the value
          // written by the next statement. Keep these two calls adjacent and in this order.
          HashHelper.writeAndName(castedValue.workoutId, IntAdapter, writer, customScalarAdapters, "startedAt")
          // AnyAdapter picks the JSON form from the runtime type of startedAt (a string, number,
          // boolean, map or list), so the caller must hold startedAt in one of those plain forms.
          AnyAdapter.toJson(writer, customScalarAdapters, castedValue.startedAt)
          if (castedValue.drillData is Optional.Present<*>) {
            writer.name("drillData")
            // drillData is sent as one string, not as a nested object, so any structure it carries
            // must already be in string form when it is set.
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.drillData)
          }
          if (castedValue.calories is Optional.Present<*>) {
            writer.name("calories")
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.calories)
          }
          if (castedValue.opponentSession is Optional.Present<*>) {
            writer.name("opponentSession")
            // opponentSession is a nested input object. obj(false) writes its braces around the
            // pairs that the opponentSessionInput adapter writes, nullable() lets Present(null)
            // become null, and the key is omitted when Absent.
            InputObjectAdapter.opponentSessionInput.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.opponentSession)
          }
          if (castedValue.opponentBotSessionId is Optional.Present<*>) {
            writer.name("opponentBotSessionId")
            // opponentBotSessionId and collectionId are nullable Ints, unlike uuid and
            // workoutStackId, which are strings in the same input.
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.opponentBotSessionId)
          }
          if (castedValue.collectionId is Optional.Present<*>) {
            writer.name("collectionId")
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.collectionId)
          }
          if (castedValue.platform is Optional.Present<*>) {
            writer.name("platform")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.platform)
          }
          if (castedValue.deviceOutput is Optional.Present<*>) {
            writer.name("deviceOutput")
            // deviceOutput, hardwareType and mobilePlatform are not wrapped in obj(), so whatever
            // those adapters write is placed directly as the field's value, with no braces added
            // here.
            InputObjectAdapter.deviceOutput.nullable().present().writePresent(writer, customScalarAdapters, castedValue.deviceOutput)
          }
          if (castedValue.hardwareType is Optional.Present<*>) {
            writer.name("hardwareType")
            InputObjectAdapter.hardwareType.nullable().present().writePresent(writer, customScalarAdapters, castedValue.hardwareType)
          }
          if (castedValue.mobilePlatform is Optional.Present<*>) {
            writer.name("mobilePlatform")
            InputObjectAdapter.mobilePlatform.nullable().present().writePresent(writer, customScalarAdapters, castedValue.mobilePlatform)
          }
          if (castedValue.workoutStackId is Optional.Present<*>) {
            writer.name("workoutStackId")
            // workoutStackId is a string, and its companion field workoutStackPosition is written
            // as a nullable Int.
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.workoutStackId)
          }
          if (castedValue.workoutStackPosition is Optional.Present<*>) {
            writer.name("workoutStackPosition")
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.workoutStackPosition)
          }
          if (castedValue.consoleSerialNumber is Optional.Present<*>) {
            writer.name("consoleSerialNumber")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.consoleSerialNumber)
          }
          if (castedValue.partnerSession is Optional.Present<*>) {
            writer.name("partnerSession")
            // partnerSession uses the userSessionInput adapter, not this class's variants, inside
            // obj(false). Its object is written in full as the value of the partnerSession key.
            InputObjectAdapter.userSessionInput.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.partnerSession)
          }
          if (castedValue.guestSession is Optional.Present<*>) {
            writer.name("guestSession")
            // guestSession is written through the drillDataInput adapter inside obj(false), so its
            // shape is set by that adapter rather than by the SaveSessionInput fields around it.
            InputObjectAdapter.drillDataInput.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.guestSession)
          }
          if (castedValue.hrmConnected is Optional.Present<*>) {
            writer.name("hrmConnected")
            // hrmConnected is a nullable Boolean. Present(false) is sent as false; only Absent
            // leaves the key out.
            NullableBooleanAdapter.present().writePresent(writer, customScalarAdapters, castedValue.hrmConnected)
          }
          if (castedValue.musicSource is Optional.Present<*>) {
            writer.name("musicSource")
            // musicSource and navigationSource are free strings, sent exactly as set, and they
            // close the SaveSessionInput fields.
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.musicSource)
          }
          if (castedValue.navigationSource is Optional.Present<*>) {
            writer.name("navigationSource")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.navigationSource)
          }
        }
      }

      5 -> {
        if (value == null) throw NullPointerException()
        throw ClassCastException()
      }

      6 -> {
        // Gender is written as its raw string here. The gender field of UpdateUserProfileInput
        // does not use this variant; it writes a nullable Int instead.
        val castedValue = value as Gender
        writer.value(castedValue.rawValue)
      }

      7 -> {
        // SessionsWhereInput has three optional filters, so a caller can bound sessions by start
        // time on either side, by workout, or by any mix of these. With none Present, the filter
        // is an empty object.
        val castedValue = value as SessionsWhereInput
        run {
          if (castedValue.startedAt_lte is Optional.Present<*>) {
            writer.name("startedAt_lte")
            // The startedAt bounds are plain strings here, while the stack, trainer and tutorial
            // filters send their timestamp bounds through NullableAnyAdapter.
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.startedAt_lte)
          }
          if (castedValue.startedAt_gte is Optional.Present<*>) {
            writer.name("startedAt_gte")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.startedAt_gte)
          }
          if (castedValue.workoutId is Optional.Present<*>) {
            writer.name("workoutId")
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.workoutId)
          }
        }
      }

      8 -> {
        // StackOrderBy entries are written as their raw strings, the same way as the other enum
        // cases.
        val castedValue = value as StackOrderBy
        writer.value(castedValue.rawValue)
      }

      9 -> {
        // PeriodHolder is written as a raw string. writeDocumentFilter reaches this case through
        // PeriodHolderVariant for its type fields.
        val castedValue = value as PeriodHolder
        writer.value(castedValue.rawValue)
      }

      10 -> {
        // The StackWhereInput field list is kept in writeDocumentFilter. Its AND, OR and NOT lists
        // come back to this case through StackWhereVariant, so filters can nest to any depth the
        // input holds.
        writeDocumentFilter(writer, customScalarAdapters, value)
      }

      11 -> {
        if (value == null) throw NullPointerException()
        throw ClassCastException()
      }

      12 -> {
        // StackWhereUniqueInput can select a stack by id, by identifier, or by both; each key is
        // written only when Present.
        val castedValue = value as StackWhereUniqueInput
        run {
          if (castedValue.id is Optional.Present<*>) {
            writer.name("id")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.id)
          }
          if (castedValue.identifier is Optional.Present<*>) {
            writer.name("identifier")
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifier)
          }
        }
      }

      13 -> {
        // SurveyInput has no optional fields: surveyId and responses are always written, in that
        // order.
        val castedValue = value as SurveyInput
        run {
          writer.name("surveyId")
          StringAdapter.toJson(writer, customScalarAdapters, castedValue.surveyId)
          writer.name("responses")
          // Each SurveyResponse element passes through variant 14 wrapped in obj(false), so two
          // responses become [{...},{...}]. The list itself is not nullable(), so responses must
          // not be null. An empty list writes [].
          SurveyResponseVariant.obj(false).list().toJson(writer, customScalarAdapters, castedValue.responses)
        }
      }

      14 -> {
        // SurveyResponse writes questionId and then responseIds, both required and both written
        // without Optional checks.
        val castedValue = value as SurveyResponse
        run {
          writer.name("questionId")
          StringAdapter.toJson(writer, customScalarAdapters, castedValue.questionId)
          writer.name("responseIds")
          // StringAdapter.list() writes every element as a non-null string, and responseIds is
          // cast to List<String> to fit that adapter. The cast is unchecked at runtime for the
          // element type, so a null element would only fail inside StringAdapter while writing.
          StringAdapter.list().toJson(writer, customScalarAdapters, castedValue.responseIds as List<String>)
        }
      }

      15 -> {
        // SurveyWhereUniqueInput selects a survey by id or by name; each key appears only when
        // Present.
        val castedValue = value as SurveyWhereUniqueInput
        run {
          if (castedValue.id is Optional.Present<*>) {
            writer.name("id")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.id)
          }
          if (castedValue.name is Optional.Present<*>) {
            writer.name("name")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.name)
          }
        }
      }

      16 -> {
        // UserState entries are written as raw strings. writeProfileFilter uses UserStateVariant
        // for its state fields, so they reach this case.
        val castedValue = value as UserState
        writer.value(castedValue.rawValue)
      }

      17 -> {
        // Variant 17 delegates to writeProfileFilter, which casts to TrainerWhereInput. That
        // helper and writeVideoFilter's trainer field both come back here through TrainerVariant.
        writeProfileFilter(writer, customScalarAdapters, value)
      }

      18 -> {
        if (value == null) throw NullPointerException()
        throw ClassCastException()
      }

      19 -> {
        // TutorialOrderByInput entries are written as raw strings, and fromJson variant 19 maps
        // them back.
        val castedValue = value as TutorialOrderByInput
        writer.value(castedValue.rawValue)
      }

      20 -> {
        // TutorialType entries are written as raw strings. writeVideoFilter uses
        // TutorialTypeVariant for its type fields, so they reach this case.
        val castedValue = value as TutorialType
        writer.value(castedValue.rawValue)
      }

      21 -> {
        // Variant 21 delegates to writeVideoFilter, which casts to TutorialWhereInput. Its AND, OR
        // and NOT lists return here through SearchVariant.
        writeVideoFilter(writer, customScalarAdapters, value)
      }

      22 -> {
        if (value == null) throw NullPointerException()
        throw ClassCastException()
      }

      23 -> {
        // TutorialWhereUniqueInput selects by id or identifier, and writes each only when Present.
        val castedValue = value as TutorialWhereUniqueInput
        run {
          if (castedValue.id is Optional.Present<*>) {
            writer.name("id")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.id)
          }
          if (castedValue.identifier is Optional.Present<*>) {
            writer.name("identifier")
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifier)
          }
        }
      }

      24 -> {
        // Every UpdateUserProfileInput field is Optional, so a caller sends only the fields to
        // change. Absent leaves a field's key out entirely, while Present(null) writes an explicit
        // null for it.
        val castedValue = value as UpdateUserProfileInput
        run {
          if (castedValue.firstName is Optional.Present<*>) {
            writer.name("firstName")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.firstName)
          }
          if (castedValue.lastName is Optional.Present<*>) {
            writer.name("lastName")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.lastName)
          }
          if (castedValue.username is Optional.Present<*>) {
            writer.name("username")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.username)
          }
          if (castedValue.weightInKg is Optional.Present<*>) {
            writer.name("weightInKg")
            // weightInKg goes through NullableDoubleAdapter, so Present(72.5) is written as the
            // number 72.5.
            NullableDoubleAdapter.present().writePresent(writer, customScalarAdapters, castedValue.weightInKg)
          }
          if (castedValue.dateOfBirth is Optional.Present<*>) {
            writer.name("dateOfBirth")
            // dateOfBirth is sent as a string, in whatever format the caller put in it; no date
            // conversion happens here.
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.dateOfBirth)
          }
          if (castedValue.gender is Optional.Present<*>) {
            writer.name("gender")
            // gender is written as a nullable Int, not through GenderVariant, so the caller
            // supplies the number itself.
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.gender)
          }
          if (castedValue.pictureBase64 is Optional.Present<*>) {
            writer.name("pictureBase64")
            // pictureBase64 is one string holding the whole encoded picture, written in a single
            // writer call with no chunking.
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.pictureBase64)
          }
        }
      }

      25 -> {
        // Role entries are written as raw strings.
        val castedValue = value as Role
        writer.value(castedValue.rawValue)
      }

      26 -> {
        // Status entries are written as raw strings.
        val castedValue = value as Status
        writer.value(castedValue.rawValue)
      }

      27 -> {
        if (value == null) throw NullPointerException()
        throw ClassCastException()
      }

      28 -> {
        // VideoWhereUniqueInput selects by id or identifier, each written only when Present.
        val castedValue = value as VideoWhereUniqueInput
        run {
          if (castedValue.id is Optional.Present<*>) {
            writer.name("id")
            NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.id)
          }
          if (castedValue.identifier is Optional.Present<*>) {
            writer.name("identifier")
            NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifier)
          }
        }
      }

      else -> {
        // Every variant without its own case lands here, including the 29 that ComboLevelVariant
        // passes, so any other variant number treats its value as a ComboLevelValue.
        val castedValue = value as ComboLevelValue
        writer.value(castedValue.rawValue)
      }
    }
  }

  /**
   * Only the enum variants can be read. Each of them reads one string and returns the matching
   * entry, or UNKNOWN__ when no entry matches, so an unlisted string parses instead of failing.
   * Input-object variants throw IllegalStateException, because these types are only ever written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    when (variant) {
      0 -> {
        // Variant 0 matches the raw string against all of ProgramOrderByInput's entries, as
        // ResponseMapper.fromWireName does, not only against its `knownValues`.
        val knownValue = reader.nextString()!!
        // reader.nextString() returns null on a JSON null, and the `!!` turns that into a
        // NullPointerException. A nullable field must therefore be read through a nullable()
        // wrapper, which handles the null before this adapter runs.
        return ProgramOrderByInput.entries.find { it.rawValue == knownValue } ?: ProgramOrderByInput.UNKNOWN__
      }

      1 -> {
        val rawValue = reader.nextString()!!
        // firstOrNull stops at the first entry whose rawValue matches, so if two entries shared a
        // rawValue the earlier one would win. A string with no match yields Platform.UNKNOWN__
        // rather than an error.
        return Platform.knownValues.firstOrNull { it.rawValue == rawValue } ?: Platform.UNKNOWN__
      }

      2 -> {
        // Variants 2, 3, 4, 5, 7, 10 to 15, 17, 18, 21 to 24, 27 and 28 are input types. Reading
        // any of them from JSON fails here with this message, whatever the reader holds.
        throw IllegalStateException("Input type used in output position")
      }

      3 -> {
        throw IllegalStateException("Input type used in output position")
      }

      4 -> {
        throw IllegalStateException("Input type used in output position")
      }

      5 -> {
        throw IllegalStateException("Input type used in output position")
      }

      6 -> {
        // Gender is read the same way: a non-null string, the first matching entry from
        // knownValues, and UNKNOWN__ on a miss.
        val rawValue = reader.nextString()!!
        return Gender.knownValues.firstOrNull { it.rawValue == rawValue } ?: Gender.UNKNOWN__
      }

      7 -> {
        throw IllegalStateException("Input type used in output position")
      }

      8 -> {
        val rawValue = reader.nextString()!!
        // StackOrderBy strings are read back with the same lookup. A reader positioned on anything
        // other than a string fails inside nextString.
        return StackOrderBy.knownValues.firstOrNull { it.rawValue == rawValue } ?: StackOrderBy.UNKNOWN__
      }

      9 -> {
        val rawValue = reader.nextString()!!
        // PeriodHolder strings read here are the same raw strings that writeDocumentFilter sends
        // for its type fields.
        return PeriodHolder.knownValues.firstOrNull { it.rawValue == rawValue } ?: PeriodHolder.UNKNOWN__
      }

      10 -> {
        throw IllegalStateException("Input type used in output position")
      }

      11 -> {
        throw IllegalStateException("Input type used in output position")
      }

      12 -> {
        throw IllegalStateException("Input type used in output position")
      }

      13 -> {
        throw IllegalStateException("Input type used in output position")
      }

      14 -> {
        throw IllegalStateException("Input type used in output position")
      }

      15 -> {
        throw IllegalStateException("Input type used in output position")
      }

      16 -> {
        val rawValue = reader.nextString()!!
        // UserState strings are matched against knownValues, so a state string with no entry comes
        // back as UserState.UNKNOWN__.
        return UserState.knownValues.firstOrNull { it.rawValue == rawValue } ?: UserState.UNKNOWN__
      }

      17 -> {
        throw IllegalStateException("Input type used in output position")
      }

      18 -> {
        throw IllegalStateException("Input type used in output position")
      }

      19 -> {
        val rawValue = reader.nextString()!!
        // TutorialOrderByInput is read back with the same knownValues lookup and UNKNOWN__
        // fallback.
        return TutorialOrderByInput.knownValues.firstOrNull { it.rawValue == rawValue } ?: TutorialOrderByInput.UNKNOWN__
      }

      20 -> {
        val rawValue = reader.nextString()!!
        // TutorialType strings read here match what writeVideoFilter sends for its type fields.
        return TutorialType.knownValues.firstOrNull { it.rawValue == rawValue } ?: TutorialType.UNKNOWN__
      }

      21 -> {
        throw IllegalStateException("Input type used in output position")
      }

      22 -> {
        throw IllegalStateException("Input type used in output position")
      }

      23 -> {
        throw IllegalStateException("Input type used in output position")
      }

      24 -> {
        throw IllegalStateException("Input type used in output position")
      }

      25 -> {
        val rawValue = reader.nextString()!!
        // Role strings are looked up in knownValues; a miss gives Role.UNKNOWN__.
        return Role.knownValues.firstOrNull { it.rawValue == rawValue } ?: Role.UNKNOWN__
      }

      26 -> {
        val rawValue = reader.nextString()!!
        // Status strings are looked up in knownValues; a miss gives Status.UNKNOWN__.
        return Status.knownValues.firstOrNull { it.rawValue == rawValue } ?: Status.UNKNOWN__
      }

      27 -> {
        throw IllegalStateException("Input type used in output position")
      }

      28 -> {
        throw IllegalStateException("Input type used in output position")
      }

      else -> {
        val rawValue = reader.nextString()!!
        // Like the else branch of toJson, this handles every variant without its own case, so any
        // such variant reads ComboLevelValue.
        return ComboLevelValue.knownValues.firstOrNull { it.rawValue == rawValue } ?: ComboLevelValue.UNKNOWN__
      }
    }
  }

  /**
   * Writes the fields of a StackWhereInput for variant 10. Each operator is its own Optional
   * property, and its JSON key joins the field name to an operator suffix, for example
   * publishedAtLt to "publishedAt_lt". Only Present properties are written, so a filter whose only
   * Present property is nameContains = Present("box") becomes the single pair "name_contains":
   * "box" inside the caller's braces.
   */
  private fun writeDocumentFilter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?): Unit {
    // The cast fails with ClassCastException for any value other than a StackWhereInput.
    val castedValue = value as StackWhereInput
    run {
      // Both nested adapters are fetched once and reused: workoutWhereAdapter by the three
      // workouts_ fields, and modalityAdapter by the four modality fields.
      val workoutWhereAdapter = ObjectAdapter.workoutWhereInputAdapter
      val modalityAdapter = ObjectAdapter.workoutTypeAdapter
      if (castedValue.search is Optional.Present<*>) {
        // The Kotlin property is search, but the key sent is "_search". The mapping lives only in
        // this string, so renaming the property does not change the JSON.
        writer.name("_search")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.search)
      }
      if (castedValue.and is Optional.Present<*>) {
        writer.name("AND")
        // AND, OR and NOT each hold a list of StackWhereInput. Every element comes back through
        // StackWhereVariant, variant 10, inside obj(false). For example, AND = Present(listOf(a,
        // b)) writes "AND": [{a's pairs}, {b's pairs}]. Elements cannot be null, because
        // obj(false) is not wrapped in nullable() before list().
        StackWhereVariant.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.and)
      }
      if (castedValue.or is Optional.Present<*>) {
        writer.name("OR")
        StackWhereVariant.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.or)
      }
      if (castedValue.not is Optional.Present<*>) {
        writer.name("NOT")
        StackWhereVariant.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.not)
      }
      if (castedValue.documentInStagesEvery is Optional.Present<*>) {
        writer.name("documentInStages_every")
        // The documentInStages_ fields each take one nested object, not a list, written through
        // variant 11 inside obj(false).
        StackStageVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.documentInStagesEvery)
      }
      if (castedValue.documentInStagesSome is Optional.Present<*>) {
        writer.name("documentInStages_some")
        StackStageVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.documentInStagesSome)
      }
      if (castedValue.documentInStagesNone is Optional.Present<*>) {
        writer.name("documentInStages_none")
        StackStageVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.documentInStagesNone)
      }
      if (castedValue.publishedAt is Optional.Present<*>) {
        writer.name("publishedAt")
        // The timestamp fields go through NullableAnyAdapter, which writes the held value
        // according to its runtime type, so the caller decides whether a timestamp is sent as a
        // string, a number or some other JSON form.
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAt)
      }
      if (castedValue.publishedAtNot is Optional.Present<*>) {
        writer.name("publishedAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAtNot)
      }
      if (castedValue.publishedAtIn is Optional.Present<*>) {
        writer.name("publishedAt_in")
        // The `_in` and `_not_in` lists are written as optional lists of their element type.
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.publishedAtIn)
      }
      // The _not_in list uses the same element adapter as _in. Present(listOf(x, null)) writes [x,
      // null], because the element adapter is nullable as well.
      if (castedValue.publishedAtNotIn is Optional.Present<*>) {
        writer.name("publishedAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.publishedAtNotIn)
      }
      // The four comparison bounds, _lt, _lte, _gt and _gte, are independent keys. Setting both
      // publishedAtGte and publishedAtLt writes two pairs that together describe a range.
      if (castedValue.publishedAtLt is Optional.Present<*>) {
        writer.name("publishedAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAtLt)
      }
      if (castedValue.publishedAtLte is Optional.Present<*>) {
        writer.name("publishedAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAtLte)
      }
      if (castedValue.publishedAtGt is Optional.Present<*>) {
        writer.name("publishedAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAtGt)
      }
      if (castedValue.publishedAtGte is Optional.Present<*>) {
        writer.name("publishedAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAtGte)
      }
      // updatedAt has the same eight operators as publishedAt, with the same adapters, in the same
      // order.
      if (castedValue.updatedAt is Optional.Present<*>) {
        writer.name("updatedAt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAt)
      }
      if (castedValue.updatedAtNot is Optional.Present<*>) {
        writer.name("updatedAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAtNot)
      }
      if (castedValue.updatedAtIn is Optional.Present<*>) {
        writer.name("updatedAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.updatedAtIn)
      }
      if (castedValue.updatedAtNotIn is Optional.Present<*>) {
        writer.name("updatedAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.updatedAtNotIn)
      }
      if (castedValue.updatedAtLt is Optional.Present<*>) {
        writer.name("updatedAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAtLt)
      }
      if (castedValue.updatedAtLte is Optional.Present<*>) {
        writer.name("updatedAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAtLte)
      }
      if (castedValue.updatedAtGt is Optional.Present<*>) {
        writer.name("updatedAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAtGt)
      }
      if (castedValue.updatedAtGte is Optional.Present<*>) {
        writer.name("updatedAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAtGte)
      }
      // createdAt repeats the eight timestamp operators, and it ends the timestamp group.
      if (castedValue.createdAt is Optional.Present<*>) {
        writer.name("createdAt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAt)
      }
      if (castedValue.createdAtNot is Optional.Present<*>) {
        writer.name("createdAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAtNot)
      }
      if (castedValue.createdAtIn is Optional.Present<*>) {
        writer.name("createdAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.createdAtIn)
      }
      if (castedValue.createdAtNotIn is Optional.Present<*>) {
        writer.name("createdAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.createdAtNotIn)
      }
      if (castedValue.createdAtLt is Optional.Present<*>) {
        writer.name("createdAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAtLt)
      }
      if (castedValue.createdAtLte is Optional.Present<*>) {
        writer.name("createdAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAtLte)
      }
      if (castedValue.createdAtGt is Optional.Present<*>) {
        writer.name("createdAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAtGt)
      }
      if (castedValue.createdAtGte is Optional.Present<*>) {
        writer.name("createdAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAtGte)
      }
      // The id operators are written through NullableStringAdapter, so ids are sent as JSON
      // strings.
      if (castedValue.id is Optional.Present<*>) {
        writer.name("id")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.id)
      }
      if (castedValue.idNot is Optional.Present<*>) {
        writer.name("id_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.idNot)
      }
      // The id_in list can contain nulls, because its element adapter is NullableStringAdapter. An
      // empty list writes [].
      if (castedValue.idIn is Optional.Present<*>) {
        writer.name("id_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.idIn)
      }
      if (castedValue.idNotIn is Optional.Present<*>) {
        writer.name("id_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.idNotIn)
      }
      // The six text operators (_contains, _starts_with, _ends_with and their _not_ forms) each
      // take one string.
      if (castedValue.idContains is Optional.Present<*>) {
        writer.name("id_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.idContains)
      }
      if (castedValue.idNotContains is Optional.Present<*>) {
        writer.name("id_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.idNotContains)
      }
      if (castedValue.idStartsWith is Optional.Present<*>) {
        writer.name("id_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.idStartsWith)
      }
      if (castedValue.idNotStartsWith is Optional.Present<*>) {
        writer.name("id_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.idNotStartsWith)
      }
      if (castedValue.idEndsWith is Optional.Present<*>) {
        writer.name("id_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.idEndsWith)
      }
      if (castedValue.idNotEndsWith is Optional.Present<*>) {
        writer.name("id_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.idNotEndsWith)
      }
      // name carries the same ten string operators as id, in the same order.
      if (castedValue.name is Optional.Present<*>) {
        writer.name("name")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.name)
      }
      if (castedValue.nameNot is Optional.Present<*>) {
        writer.name("name_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.nameNot)
      }
      if (castedValue.nameIn is Optional.Present<*>) {
        writer.name("name_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.nameIn)
      }
      if (castedValue.nameNotIn is Optional.Present<*>) {
        writer.name("name_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.nameNotIn)
      }
      if (castedValue.nameContains is Optional.Present<*>) {
        writer.name("name_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.nameContains)
      }
      if (castedValue.nameNotContains is Optional.Present<*>) {
        writer.name("name_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.nameNotContains)
      }
      if (castedValue.nameStartsWith is Optional.Present<*>) {
        writer.name("name_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.nameStartsWith)
      }
      if (castedValue.nameNotStartsWith is Optional.Present<*>) {
        writer.name("name_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.nameNotStartsWith)
      }
      if (castedValue.nameEndsWith is Optional.Present<*>) {
        writer.name("name_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.nameEndsWith)
      }
      if (castedValue.nameNotEndsWith is Optional.Present<*>) {
        writer.name("name_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.nameNotEndsWith)
      }
      // startDate and endDate are written as strings through NullableStringAdapter, unlike the
      // publishedAt, updatedAt and createdAt bounds, which use NullableAnyAdapter.
      if (castedValue.startDate is Optional.Present<*>) {
        writer.name("startDate")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.startDate)
      }
      if (castedValue.startDateNot is Optional.Present<*>) {
        writer.name("startDate_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.startDateNot)
      }
      if (castedValue.startDateIn is Optional.Present<*>) {
        writer.name("startDate_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.startDateIn)
      }
      if (castedValue.startDateNotIn is Optional.Present<*>) {
        writer.name("startDate_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.startDateNotIn)
      }
      if (castedValue.startDateLt is Optional.Present<*>) {
        writer.name("startDate_lt")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.startDateLt)
      }
      if (castedValue.startDateLte is Optional.Present<*>) {
        writer.name("startDate_lte")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.startDateLte)
      }
      if (castedValue.startDateGt is Optional.Present<*>) {
        writer.name("startDate_gt")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.startDateGt)
      }
      if (castedValue.startDateGte is Optional.Present<*>) {
        writer.name("startDate_gte")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.startDateGte)
      }
      // endDate mirrors startDate's eight operators, with string bounds and string lists.
      if (castedValue.endDate is Optional.Present<*>) {
        writer.name("endDate")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.endDate)
      }
      if (castedValue.endDateNot is Optional.Present<*>) {
        writer.name("endDate_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.endDateNot)
      }
      if (castedValue.endDateIn is Optional.Present<*>) {
        writer.name("endDate_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.endDateIn)
      }
      if (castedValue.endDateNotIn is Optional.Present<*>) {
        writer.name("endDate_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.endDateNotIn)
      }
      if (castedValue.endDateLt is Optional.Present<*>) {
        writer.name("endDate_lt")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.endDateLt)
      }
      if (castedValue.endDateLte is Optional.Present<*>) {
        writer.name("endDate_lte")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.endDateLte)
      }
      if (castedValue.endDateGt is Optional.Present<*>) {
        writer.name("endDate_gt")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.endDateGt)
      }
      if (castedValue.endDateGte is Optional.Present<*>) {
        writer.name("endDate_gte")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.endDateGte)
      }
      // The identifier operators are nullable Ints, so identifier_in = Present(listOf(1, 2))
      // writes [1,2].
      if (castedValue.identifier is Optional.Present<*>) {
        writer.name("identifier")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifier)
      }
      if (castedValue.identifierNot is Optional.Present<*>) {
        writer.name("identifier_not")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifierNot)
      }
      if (castedValue.identifierIn is Optional.Present<*>) {
        writer.name("identifier_in")
        NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.identifierIn)
      }
      if (castedValue.identifierNotIn is Optional.Present<*>) {
        writer.name("identifier_not_in")
        NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.identifierNotIn)
      }
      if (castedValue.identifierLt is Optional.Present<*>) {
        writer.name("identifier_lt")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifierLt)
      }
      if (castedValue.identifierLte is Optional.Present<*>) {
        writer.name("identifier_lte")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifierLte)
      }
      if (castedValue.identifierGt is Optional.Present<*>) {
        writer.name("identifier_gt")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifierGt)
      }
      if (castedValue.identifierGte is Optional.Present<*>) {
        writer.name("identifier_gte")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifierGte)
      }
      // publishedBy, updatedBy and createdBy are each one nested object, written through variant
      // 27 inside obj(false).
      if (castedValue.publishedBy is Optional.Present<*>) {
        writer.name("publishedBy")
        UserVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.publishedBy)
      }
      if (castedValue.updatedBy is Optional.Present<*>) {
        writer.name("updatedBy")
        UserVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.updatedBy)
      }
      if (castedValue.createdBy is Optional.Present<*>) {
        writer.name("createdBy")
        UserVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.createdBy)
      }
      if (castedValue.workoutsEvery is Optional.Present<*>) {
        writer.name("workouts_every")
        // The workouts_ fields nest a workout filter through the shared workoutWhereAdapter, so
        // their inner keys come from that adapter, not from this class.
        workoutWhereAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.workoutsEvery)
      }
      if (castedValue.workoutsSome is Optional.Present<*>) {
        writer.name("workouts_some")
        workoutWhereAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.workoutsSome)
      }
      if (castedValue.workoutsNone is Optional.Present<*>) {
        writer.name("workouts_none")
        workoutWhereAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.workoutsNone)
      }
      if (castedValue.modality is Optional.Present<*>) {
        writer.name("modality")
        // modality goes through modalityAdapter without obj(), so that adapter's own output is the
        // whole value.
        modalityAdapter.nullable().present().writePresent(writer, customScalarAdapters, castedValue.modality)
      }
      if (castedValue.modalityNot is Optional.Present<*>) {
        writer.name("modality_not")
        modalityAdapter.nullable().present().writePresent(writer, customScalarAdapters, castedValue.modalityNot)
      }
      if (castedValue.modalityIn is Optional.Present<*>) {
        writer.name("modality_in")
        // modality_in wraps the element adapter in nullable() before list(), so elements may be
        // null, and the outer nullable() lets the whole list be null.
        modalityAdapter.nullable().list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.modalityIn)
      }
      if (castedValue.modalityNotIn is Optional.Present<*>) {
        writer.name("modality_not_in")
        modalityAdapter.nullable().list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.modalityNotIn)
      }
      if (castedValue.type is Optional.Present<*>) {
        writer.name("type")
        // type fields use PeriodHolderVariant, variant 9, so each entry is sent as its raw string.
        PeriodHolderVariant.nullable().present().writePresent(writer, customScalarAdapters, castedValue.type)
      }
      if (castedValue.typeNot is Optional.Present<*>) {
        writer.name("type_not")
        PeriodHolderVariant.nullable().present().writePresent(writer, customScalarAdapters, castedValue.typeNot)
      }
      if (castedValue.typeIn is Optional.Present<*>) {
        writer.name("type_in")
        // type_in becomes an array of raw strings, with null for any null element, through the
        // same nullable-element list chain that modality_in uses.
        PeriodHolderVariant.nullable().list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.typeIn)
      }
      if (castedValue.typeNotIn is Optional.Present<*>) {
        writer.name("type_not_in")
        PeriodHolderVariant.nullable().list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.typeNotIn)
      }
      if (castedValue.scheduledInEvery is Optional.Present<*>) {
        writer.name("scheduledIn_every")
        // The scheduledIn_ fields write one nested object each, through variant 5 inside
        // obj(false).
        ScheduledVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.scheduledInEvery)
      }
      if (castedValue.scheduledInSome is Optional.Present<*>) {
        writer.name("scheduledIn_some")
        ScheduledVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.scheduledInSome)
      }
      if (castedValue.scheduledInNone is Optional.Present<*>) {
        writer.name("scheduledIn_none")
        ScheduledVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.scheduledInNone)
      }
    }
  }

  /**
   * Writes a TrainerWhereInput for variant 17. Unlike the other two filters, its property names
   * already match the wire keys, including id_not and documentInStages_every, so each key string
   * equals the property it reads. The timestamp groups come in the order createdAt, updatedAt,
   * publishedAt. GraphQL input object fields are matched by name, so this order has no effect on
   * meaning.
   */
  private fun writeProfileFilter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?): Unit {
    // Any value other than a TrainerWhereInput fails this cast with ClassCastException.
    val castedValue = value as TrainerWhereInput
    run {
      if (castedValue._search is Optional.Present<*>) {
        // _search is a single nullable string; Present(null) writes "_search": null.
        writer.name("_search")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue._search)
      }
      if (castedValue.AND is Optional.Present<*>) {
        writer.name("AND")
        // AND, OR and NOT recurse through TrainerVariant, variant 17, one obj(false) object per
        // element, so nested trainer filters are written by this same method.
        TrainerVariant.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.AND)
      }
      if (castedValue.OR is Optional.Present<*>) {
        writer.name("OR")
        TrainerVariant.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.OR)
      }
      if (castedValue.NOT is Optional.Present<*>) {
        writer.name("NOT")
        TrainerVariant.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.NOT)
      }
      if (castedValue.documentInStages_every is Optional.Present<*>) {
        writer.name("documentInStages_every")
        // The documentInStages_ fields are single objects written through variant 18.
        TrainerStageVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.documentInStages_every)
      }
      if (castedValue.documentInStages_some is Optional.Present<*>) {
        writer.name("documentInStages_some")
        TrainerStageVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.documentInStages_some)
      }
      if (castedValue.documentInStages_none is Optional.Present<*>) {
        writer.name("documentInStages_none")
        TrainerStageVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.documentInStages_none)
      }
      if (castedValue.id is Optional.Present<*>) {
        writer.name("id")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.id)
      }
      if (castedValue.id_not is Optional.Present<*>) {
        writer.name("id_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.id_not)
      }
      if (castedValue.id_in is Optional.Present<*>) {
        writer.name("id_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.id_in)
      }
      if (castedValue.id_not_in is Optional.Present<*>) {
        writer.name("id_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.id_not_in)
      }
      if (castedValue.id_contains is Optional.Present<*>) {
        writer.name("id_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.id_contains)
      }
      if (castedValue.id_not_contains is Optional.Present<*>) {
        writer.name("id_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.id_not_contains)
      }
      if (castedValue.id_starts_with is Optional.Present<*>) {
        writer.name("id_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.id_starts_with)
      }
      if (castedValue.id_not_starts_with is Optional.Present<*>) {
        writer.name("id_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.id_not_starts_with)
      }
      if (castedValue.id_ends_with is Optional.Present<*>) {
        writer.name("id_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.id_ends_with)
      }
      if (castedValue.id_not_ends_with is Optional.Present<*>) {
        writer.name("id_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.id_not_ends_with)
      }
      if (castedValue.createdAt is Optional.Present<*>) {
        writer.name("createdAt")
        // The createdAt operators use NullableAnyAdapter like the other filters, with lists for
        // _in and _not_in and single values for the rest.
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAt)
      }
      if (castedValue.createdAt_not is Optional.Present<*>) {
        writer.name("createdAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAt_not)
      }
      if (castedValue.createdAt_in is Optional.Present<*>) {
        writer.name("createdAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.createdAt_in)
      }
      if (castedValue.createdAt_not_in is Optional.Present<*>) {
        writer.name("createdAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.createdAt_not_in)
      }
      if (castedValue.createdAt_lt is Optional.Present<*>) {
        writer.name("createdAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAt_lt)
      }
      if (castedValue.createdAt_lte is Optional.Present<*>) {
        writer.name("createdAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAt_lte)
      }
      if (castedValue.createdAt_gt is Optional.Present<*>) {
        writer.name("createdAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAt_gt)
      }
      if (castedValue.createdAt_gte is Optional.Present<*>) {
        writer.name("createdAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAt_gte)
      }
      if (castedValue.updatedAt is Optional.Present<*>) {
        writer.name("updatedAt")
        // updatedAt has the same eight operators as createdAt, written in the same order.
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAt)
      }
      if (castedValue.updatedAt_not is Optional.Present<*>) {
        writer.name("updatedAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAt_not)
      }
      if (castedValue.updatedAt_in is Optional.Present<*>) {
        writer.name("updatedAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.updatedAt_in)
      }
      if (castedValue.updatedAt_not_in is Optional.Present<*>) {
        writer.name("updatedAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.updatedAt_not_in)
      }
      if (castedValue.updatedAt_lt is Optional.Present<*>) {
        writer.name("updatedAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAt_lt)
      }
      if (castedValue.updatedAt_lte is Optional.Present<*>) {
        writer.name("updatedAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAt_lte)
      }
      if (castedValue.updatedAt_gt is Optional.Present<*>) {
        writer.name("updatedAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAt_gt)
      }
      if (castedValue.updatedAt_gte is Optional.Present<*>) {
        writer.name("updatedAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAt_gte)
      }
      if (castedValue.publishedAt is Optional.Present<*>) {
        writer.name("publishedAt")
        // publishedAt closes the three timestamp groups; its _in lists also accept null elements.
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAt)
      }
      if (castedValue.publishedAt_not is Optional.Present<*>) {
        writer.name("publishedAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAt_not)
      }
      if (castedValue.publishedAt_in is Optional.Present<*>) {
        writer.name("publishedAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.publishedAt_in)
      }
      if (castedValue.publishedAt_not_in is Optional.Present<*>) {
        writer.name("publishedAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.publishedAt_not_in)
      }
      if (castedValue.publishedAt_lt is Optional.Present<*>) {
        writer.name("publishedAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAt_lt)
      }
      if (castedValue.publishedAt_lte is Optional.Present<*>) {
        writer.name("publishedAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAt_lte)
      }
      if (castedValue.publishedAt_gt is Optional.Present<*>) {
        writer.name("publishedAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAt_gt)
      }
      if (castedValue.publishedAt_gte is Optional.Present<*>) {
        writer.name("publishedAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAt_gte)
      }
      if (castedValue.identifier is Optional.Present<*>) {
        writer.name("identifier")
        // The identifier operators are nullable Ints, matching the stack and tutorial filters.
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifier)
      }
      if (castedValue.identifier_not is Optional.Present<*>) {
        writer.name("identifier_not")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifier_not)
      }
      if (castedValue.identifier_in is Optional.Present<*>) {
        writer.name("identifier_in")
        NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.identifier_in)
      }
      if (castedValue.identifier_not_in is Optional.Present<*>) {
        writer.name("identifier_not_in")
        NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.identifier_not_in)
      }
      if (castedValue.identifier_lt is Optional.Present<*>) {
        writer.name("identifier_lt")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifier_lt)
      }
      if (castedValue.identifier_lte is Optional.Present<*>) {
        writer.name("identifier_lte")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifier_lte)
      }
      if (castedValue.identifier_gt is Optional.Present<*>) {
        writer.name("identifier_gt")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifier_gt)
      }
      if (castedValue.identifier_gte is Optional.Present<*>) {
        writer.name("identifier_gte")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifier_gte)
      }
      if (castedValue.firstName is Optional.Present<*>) {
        writer.name("firstName")
        // firstName has the ten string operators, so firstName_starts_with = Present("A") writes
        // "firstName_starts_with": "A".
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.firstName)
      }
      if (castedValue.firstName_not is Optional.Present<*>) {
        writer.name("firstName_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.firstName_not)
      }
      if (castedValue.firstName_in is Optional.Present<*>) {
        writer.name("firstName_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.firstName_in)
      }
      if (castedValue.firstName_not_in is Optional.Present<*>) {
        writer.name("firstName_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.firstName_not_in)
      }
      if (castedValue.firstName_contains is Optional.Present<*>) {
        writer.name("firstName_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.firstName_contains)
      }
      if (castedValue.firstName_not_contains is Optional.Present<*>) {
        writer.name("firstName_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.firstName_not_contains)
      }
      if (castedValue.firstName_starts_with is Optional.Present<*>) {
        writer.name("firstName_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.firstName_starts_with)
      }
      if (castedValue.firstName_not_starts_with is Optional.Present<*>) {
        writer.name("firstName_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.firstName_not_starts_with)
      }
      if (castedValue.firstName_ends_with is Optional.Present<*>) {
        writer.name("firstName_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.firstName_ends_with)
      }
      if (castedValue.firstName_not_ends_with is Optional.Present<*>) {
        writer.name("firstName_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.firstName_not_ends_with)
      }
      if (castedValue.lastName is Optional.Present<*>) {
        writer.name("lastName")
        // lastName repeats the ten string operators in the same order as firstName.
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.lastName)
      }
      if (castedValue.lastName_not is Optional.Present<*>) {
        writer.name("lastName_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.lastName_not)
      }
      if (castedValue.lastName_in is Optional.Present<*>) {
        writer.name("lastName_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.lastName_in)
      }
      if (castedValue.lastName_not_in is Optional.Present<*>) {
        writer.name("lastName_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.lastName_not_in)
      }
      if (castedValue.lastName_contains is Optional.Present<*>) {
        writer.name("lastName_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.lastName_contains)
      }
      if (castedValue.lastName_not_contains is Optional.Present<*>) {
        writer.name("lastName_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.lastName_not_contains)
      }
      if (castedValue.lastName_starts_with is Optional.Present<*>) {
        writer.name("lastName_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.lastName_starts_with)
      }
      if (castedValue.lastName_not_starts_with is Optional.Present<*>) {
        writer.name("lastName_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.lastName_not_starts_with)
      }
      if (castedValue.lastName_ends_with is Optional.Present<*>) {
        writer.name("lastName_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.lastName_ends_with)
      }
      if (castedValue.lastName_not_ends_with is Optional.Present<*>) {
        writer.name("lastName_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.lastName_not_ends_with)
      }
      if (castedValue.nickname is Optional.Present<*>) {
        writer.name("nickname")
        // nickname is the last text field, again with the ten string operators.
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.nickname)
      }
      if (castedValue.nickname_not is Optional.Present<*>) {
        writer.name("nickname_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.nickname_not)
      }
      if (castedValue.nickname_in is Optional.Present<*>) {
        writer.name("nickname_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.nickname_in)
      }
      if (castedValue.nickname_not_in is Optional.Present<*>) {
        writer.name("nickname_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.nickname_not_in)
      }
      if (castedValue.nickname_contains is Optional.Present<*>) {
        writer.name("nickname_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.nickname_contains)
      }
      if (castedValue.nickname_not_contains is Optional.Present<*>) {
        writer.name("nickname_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.nickname_not_contains)
      }
      if (castedValue.nickname_starts_with is Optional.Present<*>) {
        writer.name("nickname_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.nickname_starts_with)
      }
      if (castedValue.nickname_not_starts_with is Optional.Present<*>) {
        writer.name("nickname_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.nickname_not_starts_with)
      }
      if (castedValue.nickname_ends_with is Optional.Present<*>) {
        writer.name("nickname_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.nickname_ends_with)
      }
      if (castedValue.nickname_not_ends_with is Optional.Present<*>) {
        writer.name("nickname_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.nickname_not_ends_with)
      }
      if (castedValue.createdBy is Optional.Present<*>) {
        writer.name("createdBy")
        // createdBy, updatedBy and publishedBy each take one nested object through UserVariant
        // inside obj(false). Here they come in the reverse of the order used in the stack filter.
        UserVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.createdBy)
      }
      if (castedValue.updatedBy is Optional.Present<*>) {
        writer.name("updatedBy")
        UserVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.updatedBy)
      }
      if (castedValue.publishedBy is Optional.Present<*>) {
        writer.name("publishedBy")
        UserVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.publishedBy)
      }
      if (castedValue.image is Optional.Present<*>) {
        writer.name("image")
        // image is written through the imageWhereInput adapter inside obj(false), as one nested
        // object.
        InputObjectAdapter.imageWhereInput.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.image)
      }
      if (castedValue.state is Optional.Present<*>) {
        writer.name("state")
        // state uses UserStateVariant, variant 16, so it is sent as a raw string, or as null when
        // Present(null).
        UserStateVariant.nullable().present().writePresent(writer, customScalarAdapters, castedValue.state)
      }
      if (castedValue.state_not is Optional.Present<*>) {
        writer.name("state_not")
        UserStateVariant.nullable().present().writePresent(writer, customScalarAdapters, castedValue.state_not)
      }
      if (castedValue.state_in is Optional.Present<*>) {
        writer.name("state_in")
        // state_in and state_not_in allow null elements, since UserStateVariant is wrapped in
        // nullable() before list().
        UserStateVariant.nullable().list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.state_in)
      }
      if (castedValue.state_not_in is Optional.Present<*>) {
        writer.name("state_not_in")
        UserStateVariant.nullable().list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.state_not_in)
      }
      if (castedValue.scheduledIn_every is Optional.Present<*>) {
        writer.name("scheduledIn_every")
        // The scheduledIn_ fields are the last written. Each is one nested object through variant
        // 5.
        ScheduledVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.scheduledIn_every)
      }
      if (castedValue.scheduledIn_some is Optional.Present<*>) {
        writer.name("scheduledIn_some")
        ScheduledVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.scheduledIn_some)
      }
      if (castedValue.scheduledIn_none is Optional.Present<*>) {
        writer.name("scheduledIn_none")
        ScheduledVariant.obj(false).nullable().present().writePresent(writer, customScalarAdapters, castedValue.scheduledIn_none)
      }
    }
  }

  /**
   * Writes a `TutorialWhereInput` filter. Nested objects here go through `obj()`,
   * whereas the other filters use `obj(false)`.
   */
  private fun writeVideoFilter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?): Unit {
    // Any value other than a TutorialWhereInput fails this cast with ClassCastException.
    val castedValue = value as TutorialWhereInput
    run {
      if (castedValue.search is Optional.Present<*>) {
        writer.name("_search")
        // As in the stack filter, the Kotlin property search maps to the key "_search".
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.search)
      }
      if (castedValue.and is Optional.Present<*>) {
        writer.name("AND")
        // Apollo's obj() takes buffered = false by default, so obj() here writes the same JSON as
        // obj(false) elsewhere. AND, OR and NOT recurse into this method through SearchVariant,
        // variant 21.
        SearchVariant.obj().list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.and)
      }
      if (castedValue.or is Optional.Present<*>) {
        writer.name("OR")
        SearchVariant.obj().list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.or)
      }
      if (castedValue.not is Optional.Present<*>) {
        writer.name("NOT")
        SearchVariant.obj().list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.not)
      }
      if (castedValue.documentInStagesEvery is Optional.Present<*>) {
        writer.name("documentInStages_every")
        // The documentInStages_ fields each take one nested object, written through variant 22.
        VideoStageVariant.obj().nullable().present().writePresent(writer, customScalarAdapters, castedValue.documentInStagesEvery)
      }
      if (castedValue.documentInStagesSome is Optional.Present<*>) {
        writer.name("documentInStages_some")
        VideoStageVariant.obj().nullable().present().writePresent(writer, customScalarAdapters, castedValue.documentInStagesSome)
      }
      if (castedValue.documentInStagesNone is Optional.Present<*>) {
        writer.name("documentInStages_none")
        VideoStageVariant.obj().nullable().present().writePresent(writer, customScalarAdapters, castedValue.documentInStagesNone)
      }
      if (castedValue.publishedAt is Optional.Present<*>) {
        writer.name("publishedAt")
        // The publishedAt, updatedAt and createdAt groups match those in writeDocumentFilter:
        // NullableAnyAdapter for single values, and its list form for _in and _not_in.
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAt)
      }
      if (castedValue.publishedAtNot is Optional.Present<*>) {
        writer.name("publishedAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAtNot)
      }
      if (castedValue.publishedAtIn is Optional.Present<*>) {
        writer.name("publishedAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.publishedAtIn)
      }
      if (castedValue.publishedAtNotIn is Optional.Present<*>) {
        writer.name("publishedAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.publishedAtNotIn)
      }
      if (castedValue.publishedAtLt is Optional.Present<*>) {
        writer.name("publishedAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAtLt)
      }
      if (castedValue.publishedAtLte is Optional.Present<*>) {
        writer.name("publishedAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAtLte)
      }
      if (castedValue.publishedAtGt is Optional.Present<*>) {
        writer.name("publishedAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAtGt)
      }
      if (castedValue.publishedAtGte is Optional.Present<*>) {
        writer.name("publishedAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.publishedAtGte)
      }
      if (castedValue.updatedAt is Optional.Present<*>) {
        writer.name("updatedAt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAt)
      }
      if (castedValue.updatedAtNot is Optional.Present<*>) {
        writer.name("updatedAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAtNot)
      }
      if (castedValue.updatedAtIn is Optional.Present<*>) {
        writer.name("updatedAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.updatedAtIn)
      }
      if (castedValue.updatedAtNotIn is Optional.Present<*>) {
        writer.name("updatedAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.updatedAtNotIn)
      }
      if (castedValue.updatedAtLt is Optional.Present<*>) {
        writer.name("updatedAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAtLt)
      }
      if (castedValue.updatedAtLte is Optional.Present<*>) {
        writer.name("updatedAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAtLte)
      }
      if (castedValue.updatedAtGt is Optional.Present<*>) {
        writer.name("updatedAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAtGt)
      }
      if (castedValue.updatedAtGte is Optional.Present<*>) {
        writer.name("updatedAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.updatedAtGte)
      }
      if (castedValue.createdAt is Optional.Present<*>) {
        writer.name("createdAt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAt)
      }
      if (castedValue.createdAtNot is Optional.Present<*>) {
        writer.name("createdAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAtNot)
      }
      if (castedValue.createdAtIn is Optional.Present<*>) {
        writer.name("createdAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.createdAtIn)
      }
      if (castedValue.createdAtNotIn is Optional.Present<*>) {
        writer.name("createdAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.createdAtNotIn)
      }
      if (castedValue.createdAtLt is Optional.Present<*>) {
        writer.name("createdAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAtLt)
      }
      if (castedValue.createdAtLte is Optional.Present<*>) {
        writer.name("createdAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAtLte)
      }
      if (castedValue.createdAtGt is Optional.Present<*>) {
        writer.name("createdAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAtGt)
      }
      if (castedValue.createdAtGte is Optional.Present<*>) {
        writer.name("createdAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, castedValue.createdAtGte)
      }
      if (castedValue.id is Optional.Present<*>) {
        writer.name("id")
        // The id operators send strings; the id_in and id_not_in lists may hold null elements.
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.id)
      }
      if (castedValue.idNot is Optional.Present<*>) {
        writer.name("id_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.idNot)
      }
      if (castedValue.idIn is Optional.Present<*>) {
        writer.name("id_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.idIn)
      }
      if (castedValue.idNotIn is Optional.Present<*>) {
        writer.name("id_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.idNotIn)
      }
      if (castedValue.idContains is Optional.Present<*>) {
        writer.name("id_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.idContains)
      }
      if (castedValue.idNotContains is Optional.Present<*>) {
        writer.name("id_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.idNotContains)
      }
      if (castedValue.idStartsWith is Optional.Present<*>) {
        writer.name("id_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.idStartsWith)
      }
      if (castedValue.idNotStartsWith is Optional.Present<*>) {
        writer.name("id_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.idNotStartsWith)
      }
      if (castedValue.idEndsWith is Optional.Present<*>) {
        writer.name("id_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.idEndsWith)
      }
      if (castedValue.idNotEndsWith is Optional.Present<*>) {
        writer.name("id_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.idNotEndsWith)
      }
      if (castedValue.identifier is Optional.Present<*>) {
        writer.name("identifier")
        // identifier comparisons are nullable Ints; identifier_gt = Present(10) writes
        // "identifier_gt": 10.
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifier)
      }
      if (castedValue.identifierNot is Optional.Present<*>) {
        writer.name("identifier_not")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifierNot)
      }
      if (castedValue.identifierIn is Optional.Present<*>) {
        writer.name("identifier_in")
        NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.identifierIn)
      }
      if (castedValue.identifierNotIn is Optional.Present<*>) {
        writer.name("identifier_not_in")
        NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.identifierNotIn)
      }
      if (castedValue.identifierLt is Optional.Present<*>) {
        writer.name("identifier_lt")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifierLt)
      }
      if (castedValue.identifierLte is Optional.Present<*>) {
        writer.name("identifier_lte")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifierLte)
      }
      if (castedValue.identifierGt is Optional.Present<*>) {
        writer.name("identifier_gt")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifierGt)
      }
      if (castedValue.identifierGte is Optional.Present<*>) {
        writer.name("identifier_gte")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.identifierGte)
      }
      if (castedValue.title is Optional.Present<*>) {
        writer.name("title")
        // title has the ten string operators, written in the same order as id.
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.title)
      }
      if (castedValue.titleNot is Optional.Present<*>) {
        writer.name("title_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.titleNot)
      }
      if (castedValue.titleIn is Optional.Present<*>) {
        writer.name("title_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.titleIn)
      }
      if (castedValue.titleNotIn is Optional.Present<*>) {
        writer.name("title_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.titleNotIn)
      }
      if (castedValue.titleContains is Optional.Present<*>) {
        writer.name("title_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.titleContains)
      }
      if (castedValue.titleNotContains is Optional.Present<*>) {
        writer.name("title_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.titleNotContains)
      }
      if (castedValue.titleStartsWith is Optional.Present<*>) {
        writer.name("title_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.titleStartsWith)
      }
      if (castedValue.titleNotStartsWith is Optional.Present<*>) {
        writer.name("title_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.titleNotStartsWith)
      }
      if (castedValue.titleEndsWith is Optional.Present<*>) {
        writer.name("title_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.titleEndsWith)
      }
      if (castedValue.titleNotEndsWith is Optional.Present<*>) {
        writer.name("title_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.titleNotEndsWith)
      }
      if (castedValue.duration is Optional.Present<*>) {
        writer.name("duration")
        // duration is a nullable Int, so duration_lte = Present(300) writes the number 300, and
        // duration_in writes an array of numbers.
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.duration)
      }
      if (castedValue.durationNot is Optional.Present<*>) {
        writer.name("duration_not")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.durationNot)
      }
      if (castedValue.durationIn is Optional.Present<*>) {
        writer.name("duration_in")
        NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.durationIn)
      }
      if (castedValue.durationNotIn is Optional.Present<*>) {
        writer.name("duration_not_in")
        NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.durationNotIn)
      }
      if (castedValue.durationLt is Optional.Present<*>) {
        writer.name("duration_lt")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.durationLt)
      }
      if (castedValue.durationLte is Optional.Present<*>) {
        writer.name("duration_lte")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.durationLte)
      }
      if (castedValue.durationGt is Optional.Present<*>) {
        writer.name("duration_gt")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.durationGt)
      }
      if (castedValue.durationGte is Optional.Present<*>) {
        writer.name("duration_gte")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.durationGte)
      }
      if (castedValue.videoURL is Optional.Present<*>) {
        writer.name("videoURL")
        // videoURL is matched as a plain string. Every operator passes its text unchanged through
        // NullableStringAdapter.
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.videoURL)
      }
      if (castedValue.videoURLNot is Optional.Present<*>) {
        writer.name("videoURL_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.videoURLNot)
      }
      if (castedValue.videoURLIn is Optional.Present<*>) {
        writer.name("videoURL_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.videoURLIn)
      }
      if (castedValue.videoURLNotIn is Optional.Present<*>) {
        writer.name("videoURL_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.videoURLNotIn)
      }
      if (castedValue.videoURLContains is Optional.Present<*>) {
        writer.name("videoURL_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.videoURLContains)
      }
      if (castedValue.videoURLNotContains is Optional.Present<*>) {
        writer.name("videoURL_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.videoURLNotContains)
      }
      if (castedValue.videoURLStartsWith is Optional.Present<*>) {
        writer.name("videoURL_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.videoURLStartsWith)
      }
      if (castedValue.videoURLNotStartsWith is Optional.Present<*>) {
        writer.name("videoURL_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.videoURLNotStartsWith)
      }
      if (castedValue.videoURLEndsWith is Optional.Present<*>) {
        writer.name("videoURL_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.videoURLEndsWith)
      }
      if (castedValue.videoURLNotEndsWith is Optional.Present<*>) {
        writer.name("videoURL_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.videoURLNotEndsWith)
      }
      if (castedValue.description is Optional.Present<*>) {
        writer.name("description")
        // description repeats the ten string operators.
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.description)
      }
      if (castedValue.descriptionNot is Optional.Present<*>) {
        writer.name("description_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.descriptionNot)
      }
      if (castedValue.descriptionIn is Optional.Present<*>) {
        writer.name("description_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.descriptionIn)
      }
      if (castedValue.descriptionNotIn is Optional.Present<*>) {
        writer.name("description_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.descriptionNotIn)
      }
      if (castedValue.descriptionContains is Optional.Present<*>) {
        writer.name("description_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.descriptionContains)
      }
      if (castedValue.descriptionNotContains is Optional.Present<*>) {
        writer.name("description_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.descriptionNotContains)
      }
      if (castedValue.descriptionStartsWith is Optional.Present<*>) {
        writer.name("description_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.descriptionStartsWith)
      }
      if (castedValue.descriptionNotStartsWith is Optional.Present<*>) {
        writer.name("description_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.descriptionNotStartsWith)
      }
      if (castedValue.descriptionEndsWith is Optional.Present<*>) {
        writer.name("description_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.descriptionEndsWith)
      }
      if (castedValue.descriptionNotEndsWith is Optional.Present<*>) {
        writer.name("description_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.descriptionNotEndsWith)
      }
      if (castedValue.filmingDate is Optional.Present<*>) {
        writer.name("filmingDate")
        // filmingDate is a string date with eight operators, like startDate in the stack filter,
        // and unlike the timestamp groups, which use NullableAnyAdapter.
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.filmingDate)
      }
      if (castedValue.filmingDateNot is Optional.Present<*>) {
        writer.name("filmingDate_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.filmingDateNot)
      }
      if (castedValue.filmingDateIn is Optional.Present<*>) {
        writer.name("filmingDate_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.filmingDateIn)
      }
      if (castedValue.filmingDateNotIn is Optional.Present<*>) {
        writer.name("filmingDate_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.filmingDateNotIn)
      }
      if (castedValue.filmingDateLt is Optional.Present<*>) {
        writer.name("filmingDate_lt")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.filmingDateLt)
      }
      if (castedValue.filmingDateLte is Optional.Present<*>) {
        writer.name("filmingDate_lte")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.filmingDateLte)
      }
      if (castedValue.filmingDateGt is Optional.Present<*>) {
        writer.name("filmingDate_gt")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.filmingDateGt)
      }
      if (castedValue.filmingDateGte is Optional.Present<*>) {
        writer.name("filmingDate_gte")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.filmingDateGte)
      }
      if (castedValue.releaseDate is Optional.Present<*>) {
        writer.name("releaseDate")
        // releaseDate follows filmingDate's pattern: string bounds and string lists.
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.releaseDate)
      }
      if (castedValue.releaseDateNot is Optional.Present<*>) {
        writer.name("releaseDate_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.releaseDateNot)
      }
      if (castedValue.releaseDateIn is Optional.Present<*>) {
        writer.name("releaseDate_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.releaseDateIn)
      }
      if (castedValue.releaseDateNotIn is Optional.Present<*>) {
        writer.name("releaseDate_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.releaseDateNotIn)
      }
      if (castedValue.releaseDateLt is Optional.Present<*>) {
        writer.name("releaseDate_lt")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.releaseDateLt)
      }
      if (castedValue.releaseDateLte is Optional.Present<*>) {
        writer.name("releaseDate_lte")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.releaseDateLte)
      }
      if (castedValue.releaseDateGt is Optional.Present<*>) {
        writer.name("releaseDate_gt")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.releaseDateGt)
      }
      if (castedValue.releaseDateGte is Optional.Present<*>) {
        writer.name("releaseDate_gte")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, castedValue.releaseDateGte)
      }
      if (castedValue.position is Optional.Present<*>) {
        writer.name("position")
        // position is a nullable Int with eight operators, so position_in = Present(listOf(1, 2))
        // writes [1,2].
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.position)
      }
      if (castedValue.positionNot is Optional.Present<*>) {
        writer.name("position_not")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.positionNot)
      }
      if (castedValue.positionIn is Optional.Present<*>) {
        writer.name("position_in")
        NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.positionIn)
      }
      if (castedValue.positionNotIn is Optional.Present<*>) {
        writer.name("position_not_in")
        NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.positionNotIn)
      }
      if (castedValue.positionLt is Optional.Present<*>) {
        writer.name("position_lt")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.positionLt)
      }
      if (castedValue.positionLte is Optional.Present<*>) {
        writer.name("position_lte")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.positionLte)
      }
      if (castedValue.positionGt is Optional.Present<*>) {
        writer.name("position_gt")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.positionGt)
      }
      if (castedValue.positionGte is Optional.Present<*>) {
        writer.name("position_gte")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, castedValue.positionGte)
      }
      if (castedValue.publishedBy is Optional.Present<*>) {
        writer.name("publishedBy")
        // publishedBy, updatedBy and createdBy each take one nested object through UserVariant.
        UserVariant.obj().nullable().present().writePresent(writer, customScalarAdapters, castedValue.publishedBy)
      }
      if (castedValue.updatedBy is Optional.Present<*>) {
        writer.name("updatedBy")
        UserVariant.obj().nullable().present().writePresent(writer, customScalarAdapters, castedValue.updatedBy)
      }
      if (castedValue.createdBy is Optional.Present<*>) {
        writer.name("createdBy")
        UserVariant.obj().nullable().present().writePresent(writer, customScalarAdapters, castedValue.createdBy)
      }
      if (castedValue.trainer is Optional.Present<*>) {
        writer.name("trainer")
        // trainer is one nested trainer filter. TrainerVariant leads to writeProfileFilter, which
        // can in turn nest further trainer filters through its own AND, OR and NOT.
        TrainerVariant.obj().nullable().present().writePresent(writer, customScalarAdapters, castedValue.trainer)
      }
      if (castedValue.image is Optional.Present<*>) {
        writer.name("image")
        // image is written through the imageWhereInput adapter inside obj(), the same adapter the
        // trainer filter uses for its image field.
        InputObjectAdapter.imageWhereInput.obj().nullable().present().writePresent(writer, customScalarAdapters, castedValue.image)
      }
      if (castedValue.type is Optional.Present<*>) {
        writer.name("type")
        // type uses TutorialTypeVariant, variant 20, so it is sent as the entry's raw string.
        TutorialTypeVariant.nullable().present().writePresent(writer, customScalarAdapters, castedValue.type)
      }
      if (castedValue.typeNot is Optional.Present<*>) {
        writer.name("type_not")
        TutorialTypeVariant.nullable().present().writePresent(writer, customScalarAdapters, castedValue.typeNot)
      }
      if (castedValue.typeIn is Optional.Present<*>) {
        writer.name("type_in")
        // type_in and type_not_in allow null elements and a null list, in the same way as the type
        // lists of the stack filter.
        TutorialTypeVariant.nullable().list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.typeIn)
      }
      if (castedValue.typeNotIn is Optional.Present<*>) {
        writer.name("type_not_in")
        TutorialTypeVariant.nullable().list().nullable().present().writePresent(writer, customScalarAdapters, castedValue.typeNotIn)
      }
      if (castedValue.scheduledInEvery is Optional.Present<*>) {
        writer.name("scheduledIn_every")
        // The scheduledIn_ fields end the tutorial filter, each written as one nested object
        // through variant 5.
        ScheduledVariant.obj().nullable().present().writePresent(writer, customScalarAdapters, castedValue.scheduledInEvery)
      }
      if (castedValue.scheduledInSome is Optional.Present<*>) {
        writer.name("scheduledIn_some")
        ScheduledVariant.obj().nullable().present().writePresent(writer, customScalarAdapters, castedValue.scheduledInSome)
      }
      if (castedValue.scheduledInNone is Optional.Present<*>) {
        writer.name("scheduledIn_none")
        ScheduledVariant.obj().nullable().present().writePresent(writer, customScalarAdapters, castedValue.scheduledInNone)
      }
    }
  }

  companion object Dispatcher {
    /** A promo card's personalization segments and tags: the backend's raw strings (app.promo). */
    @JvmField
    val segment: Adapter<String> = StringAdapter

    /**
     * tag shares the same StringAdapter instance as segment, so it writes and reads values with no
     * conversion.
     */
    @JvmField
    val tag: Adapter<String> = StringAdapter

    /**
     * Variant 0 writes ProgramOrderByInput entries as strings and reads them back by matching
     * against all entries.
     */
    @JvmField
    val StringScalarVariant: GraphQlInputAdapter = GraphQlInputAdapter(0)

    /**
     * Variant 1 writes Platform entries as strings and reads them back through knownValues.
     */
    @JvmField
    val IntScalarVariant: GraphQlInputAdapter = GraphQlInputAdapter(1)

    /**
     * Variant 2 writes ProgramWhereUniqueInput fields. Reading it throws.
     */
    @JvmField
    val SessionFilterVariant: GraphQlInputAdapter = GraphQlInputAdapter(2)

    /**
     * Variant 3 writes PunchTrackingRatingInput, with workoutId and rating first.
     */
    @JvmField
    val TrackerVariant: GraphQlInputAdapter = GraphQlInputAdapter(3)

    /**
     * Variant 4 writes SaveSessionInput, with uuid, workoutId and startedAt first.
     */
    @JvmField
    val SaveSessionVariant: GraphQlInputAdapter = GraphQlInputAdapter(4)

    /**
     * Variant 5 is the adapter that all three filters use for their scheduledIn_ fields. Reading
     * it throws.
     */
    @JvmField
    val ScheduledVariant: GraphQlInputAdapter = GraphQlInputAdapter(5)

    /**
     * Variant 6 writes and reads Gender entries as strings.
     */
    @JvmField
    val GenderVariant: GraphQlInputAdapter = GraphQlInputAdapter(6)

    /**
     * Variant 7 writes SessionsWhereInput's three optional filters.
     */
    @JvmField
    val SessionsWhereVariant: GraphQlInputAdapter = GraphQlInputAdapter(7)

    /**
     * Variant 8 writes and reads StackOrderBy entries as strings.
     */
    @JvmField
    val HardwareVariant: GraphQlInputAdapter = GraphQlInputAdapter(8)

    /**
     * Variant 9 writes and reads PeriodHolder entries, and the stack filter's type fields use it.
     */
    @JvmField
    val PeriodHolderVariant: GraphQlInputAdapter = GraphQlInputAdapter(9)

    /**
     * Variant 10 writes StackWhereInput through writeDocumentFilter, and that method uses this
     * same instance for its AND, OR and NOT lists.
     */
    @JvmField
    val StackWhereVariant: GraphQlInputAdapter = GraphQlInputAdapter(10)

    /**
     * Variant 11 is used for the stack filter's documentInStages_ fields. Reading it throws.
     */
    @JvmField
    val StackStageVariant: GraphQlInputAdapter = GraphQlInputAdapter(11)

    /**
     * Variant 12 writes StackWhereUniqueInput by id and identifier.
     */
    @JvmField
    val StackWhereUniqueVariant: GraphQlInputAdapter = GraphQlInputAdapter(12)

    /**
     * Variant 13 writes SurveyInput, with surveyId and a list of responses.
     */
    @JvmField
    val SurveyVariant: GraphQlInputAdapter = GraphQlInputAdapter(13)

    /**
     * Variant 14 writes one SurveyResponse, and SurveyInput uses it for each element of responses.
     */
    @JvmField
    val SurveyResponseVariant: GraphQlInputAdapter = GraphQlInputAdapter(14)

    /**
     * Variant 15 writes SurveyWhereUniqueInput by id and name.
     */
    @JvmField
    val SurveyWhereUniqueVariant: GraphQlInputAdapter = GraphQlInputAdapter(15)

    /**
     * Variant 16 writes and reads UserState entries, and the trainer filter's state fields use it.
     */
    @JvmField
    val UserStateVariant: GraphQlInputAdapter = GraphQlInputAdapter(16)

    /**
     * Variant 17 writes TrainerWhereInput through writeProfileFilter, and the tutorial filter uses
     * it for its trainer field.
     */
    @JvmField
    val TrainerVariant: GraphQlInputAdapter = GraphQlInputAdapter(17)

    /**
     * Variant 18 is used for the trainer filter's documentInStages_ fields. Reading it throws.
     */
    @JvmField
    val TrainerStageVariant: GraphQlInputAdapter = GraphQlInputAdapter(18)

    /**
     * Variant 19 writes and reads TutorialOrderByInput entries as strings.
     */
    @JvmField
    val CategoryVariant: GraphQlInputAdapter = GraphQlInputAdapter(19)

    /**
     * Variant 20 writes and reads TutorialType entries, and the tutorial filter's type fields use
     * it.
     */
    @JvmField
    val TutorialTypeVariant: GraphQlInputAdapter = GraphQlInputAdapter(20)

    /**
     * Variant 21 writes TutorialWhereInput through writeVideoFilter, and that method uses it again
     * for its AND, OR and NOT lists.
     */
    @JvmField
    val SearchVariant: GraphQlInputAdapter = GraphQlInputAdapter(21)

    /**
     * Variant 22 is used for the tutorial filter's documentInStages_ fields. Reading it throws.
     */
    @JvmField
    val VideoStageVariant: GraphQlInputAdapter = GraphQlInputAdapter(22)

    /**
     * Variant 23 writes TutorialWhereUniqueInput by id and identifier.
     */
    @JvmField
    val TutorialWhereUniqueVariant: GraphQlInputAdapter = GraphQlInputAdapter(23)

    /**
     * Variant 24 writes UpdateUserProfileInput, sending only Present fields.
     */
    @JvmField
    val UpdateUserProfileVariant: GraphQlInputAdapter = GraphQlInputAdapter(24)

    /**
     * Variant 25 writes and reads Role entries as strings.
     */
    @JvmField
    val RoleVariant: GraphQlInputAdapter = GraphQlInputAdapter(25)

    /**
     * Variant 26 writes and reads Status entries as strings.
     */
    @JvmField
    val StatusVariant: GraphQlInputAdapter = GraphQlInputAdapter(26)

    /**
     * Variant 27 is used by all three filters for publishedBy, updatedBy and createdBy. Reading it
     * throws.
     */
    @JvmField
    val UserVariant: GraphQlInputAdapter = GraphQlInputAdapter(27)

    /**
     * Variant 28 writes VideoWhereUniqueInput by id and identifier.
     */
    @JvmField
    val VideoWhereUniqueVariant: GraphQlInputAdapter = GraphQlInputAdapter(28)

    /**
     * 29 has no case of its own, so it takes the else branches: ComboLevelValue is written as its
     * raw string and read back with an UNKNOWN__ fallback.
     */
    @JvmField
    val ComboLevelVariant: GraphQlInputAdapter = GraphQlInputAdapter(29)
  }
}

/**
 * Writes a present optional input field through the adapter that `present()` made for the field's
 * GraphQL type; the input classes keep their optional fields as `Optional<Any?>`.
 */
@Suppress("UNCHECKED_CAST")
fun <T> PresentAdapter<T>.writePresent(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Optional<*>) =
    toJson(writer, customScalarAdapters, value as Optional.Present<T>)
