package api.adapters

import api.enums.ComboLevelValue
import api.enums.Difficulty
import api.enums.Gender
import api.enums.Category
import api.enums.Hardware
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
import app.adapters.Adapters
import app.adapters.Present
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.common.Utils
import app.json.JsonReader
import app.json.JsonWriter
import app.mapping.ResponseMapper
import app.ui.helpers.HashHelper

/**
 * One adapter class serves many GraphQL types, and the integer `variant` picks which one. Each
 * constant in `Dispatcher` fixes that integer, so `resolve` and `fetch` must keep matching branch
 * numbers.
 */
class GraphQlInputAdapter(@JvmField val variant: Int) : Resolver {
  /**
   * Writes `value` for the type chosen by `variant`. A `value` of another type fails the cast with
   * a ClassCastException before anything is written.
   */
  override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?) {
    when (variant) {
      // Enum-like types are written as their `rawValue` through `writer.name`, not as a keyed
      // object.
      0 -> {
        val castedValue = value as Difficulty
        writer.name(castedValue.rawValue)
      }

      1 -> {
        val castedValue = value as Platform
        writer.name(castedValue.rawValue)
      }

      2 -> {
        val castedValue = value as ProgramWhereUniqueInput
        run {
          // Optional fields are written only when they are `Present`. An absent field produces no
          // key at all, which is different from a field that is present and holds null.
          if (castedValue.id is Present) {
            // For input objects the field key is emitted through `writer.value` just before its
            // value.
            writer.value("id")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id)
          }
          if (castedValue.identifier is Present) {
            writer.value("identifier")
            Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier)
          }
          if (castedValue.cardPosition is Present) {
            writer.value("cardPosition")
            Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.cardPosition)
          }
        }
      }

      3 -> {
        val castedValue = value as PunchTrackingRatingInput
        run {
          // `workoutId` is required, so it is written without a `Present` check.
          writer.value("workoutId")
          // No separate key call comes before `rating`. The key is passed into `writeRequired`
          // here, so this call and the next line must stay together and in this order.
          HashHelper.writeRequired(castedValue.workoutId, Adapters.idAdapter, writer, customScalarAdapters, "rating")
          // The rating value goes through `idAdapter`, right after the `rating` key passed in the
          // previous call.
          Adapters.idAdapter.write(writer, customScalarAdapters, castedValue.rating)
          if (castedValue.sessionId is Present) {
            writer.value("sessionId")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.sessionId)
          }
          if (castedValue.trackerFirmwareVersion is Present) {
            writer.value("trackerFirmwareVersion")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.trackerFirmwareVersion)
          }
          if (castedValue.consoleSerialNumber is Present) {
            writer.value("consoleSerialNumber")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.consoleSerialNumber)
          }
          if (castedValue.comment is Present) {
            writer.value("comment")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.comment)
          }
          if (castedValue.platform is Present) {
            writer.value("platform")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.platform)
          }
          if (castedValue.appVersion is Present) {
            writer.value("appVersion")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.appVersion)
          }
          if (castedValue.deviceModel is Present) {
            writer.value("deviceModel")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.deviceModel)
          }
          if (castedValue.consoleHardwareVersion is Present) {
            writer.value("consoleHardwareVersion")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.consoleHardwareVersion)
          }
          if (castedValue.consoleAppVersion is Present) {
            writer.value("consoleAppVersion")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.consoleAppVersion)
          }
          if (castedValue.trackerDisconnects is Present) {
            writer.value("trackerDisconnects")
            Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.trackerDisconnects)
          }
          if (castedValue.gen2 is Present) {
            writer.value("gen2")
            Adapters.present(Adapters.booleanAdapter).writePresent(writer, customScalarAdapters, castedValue.gen2)
          }
          if (castedValue.topics is Present) {
            writer.value("topics")
            // `topics` is a non-null list of UUIDs. The value may be absent as a whole, but once
            // present it is written as a list.
            Adapters.present(Adapters.nonNull(Adapters.list(Adapters.uuidAdapter))).writePresent(writer, customScalarAdapters, castedValue.topics)
          }
        }
      }

      4 -> {
        val castedValue = value as SaveSessionInput
        run {
          // `uuid` and `startedAt` are required and written unconditionally, alongside
          // `workoutId`.
          writer.value("uuid")
          Adapters.uuidAdapter.write(writer, customScalarAdapters, castedValue.uuid)
          writer.value("workoutId")
          // As in variant 3, the key of the following field (`startedAt`) travels through
          // `writeRequired`. There is no separate key call before the timestamp on the next line.
          HashHelper.writeRequired(castedValue.workoutId, Adapters.idAdapter, writer, customScalarAdapters, "startedAt")
          Adapters.timestampAdapter.write(writer, customScalarAdapters, castedValue.startedAt)
          if (castedValue.drillData is Present) {
            writer.value("drillData")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.drillData)
          }
          if (castedValue.calories is Present) {
            writer.value("calories")
            Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.calories)
          }
          if (castedValue.opponentSession is Present) {
            writer.value("opponentSession")
            // Nested input objects are written through another variant with `typeAdapter(...,
            // false)`. They are wrapped in `nonNull` so that a present value is written as that
            // object.
            Adapters.present(Adapters.nonNull(Adapters.typeAdapter(InputObjectAdapter.OpponentSessionVariant, false))).writePresent(writer, customScalarAdapters, castedValue.opponentSession)
          }
          if (castedValue.opponentBotSessionId is Present) {
            writer.value("opponentBotSessionId")
            Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.opponentBotSessionId)
          }
          if (castedValue.collectionId is Present) {
            writer.value("collectionId")
            Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.collectionId)
          }
          if (castedValue.platform is Present) {
            writer.value("platform")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.platform)
          }
          if (castedValue.deviceOutput is Present) {
            writer.value("deviceOutput")
            // Enum fields delegate to their own enum variant, which writes the raw value.
            Adapters.present(Adapters.nonNull(InputObjectAdapter.DeviceOutputVariant)).writePresent(writer, customScalarAdapters, castedValue.deviceOutput)
          }
          if (castedValue.hardwareType is Present) {
            writer.value("hardwareType")
            Adapters.present(Adapters.nonNull(InputObjectAdapter.HardwareTypeVariant)).writePresent(writer, customScalarAdapters, castedValue.hardwareType)
          }
          if (castedValue.mobilePlatform is Present) {
            writer.value("mobilePlatform")
            Adapters.present(Adapters.nonNull(InputObjectAdapter.MobilePlatformVariant)).writePresent(writer, customScalarAdapters, castedValue.mobilePlatform)
          }
          if (castedValue.workoutStackId is Present) {
            writer.value("workoutStackId")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.workoutStackId)
          }
          if (castedValue.workoutStackPosition is Present) {
            writer.value("workoutStackPosition")
            Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.workoutStackPosition)
          }
          if (castedValue.consoleSerialNumber is Present) {
            writer.value("consoleSerialNumber")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.consoleSerialNumber)
          }
          if (castedValue.partnerSession is Present) {
            writer.value("partnerSession")
            Adapters.present(Adapters.nonNull(Adapters.typeAdapter(InputObjectAdapter.PartnerSessionVariant, false))).writePresent(writer, customScalarAdapters, castedValue.partnerSession)
          }
          if (castedValue.guestSession is Present) {
            writer.value("guestSession")
            Adapters.present(Adapters.nonNull(Adapters.typeAdapter(InputObjectAdapter.GuestSessionVariant, false))).writePresent(writer, customScalarAdapters, castedValue.guestSession)
          }
          if (castedValue.hrmConnected is Present) {
            writer.value("hrmConnected")
            Adapters.present(Adapters.booleanAdapter).writePresent(writer, customScalarAdapters, castedValue.hrmConnected)
          }
          if (castedValue.musicSource is Present) {
            writer.value("musicSource")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.musicSource)
          }
          if (castedValue.navigationSource is Present) {
            writer.value("navigationSource")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.navigationSource)
          }
        }
      }

      5 -> {
        if (value == null) throw NullPointerException()
        throw ClassCastException()
      }

      6 -> {
        val castedValue = value as Gender
        writer.name(castedValue.rawValue)
      }

      7 -> {
        // Filter on sessions. Only the fields that are set are sent.
        val castedValue = value as SessionsWhereInput
        run {
          if (castedValue.startedAtLte is Present) {
            // The Kotlin property `startedAtLte` maps to the wire key `startedAt_lte`. Keep the
            // underscore form when renaming the property.
            writer.value("startedAt_lte")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.startedAtLte)
          }
          if (castedValue.startedAtGte is Present) {
            writer.value("startedAt_gte")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.startedAtGte)
          }
          if (castedValue.workoutId is Present) {
            writer.value("workoutId")
            Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.workoutId)
          }
        }
      }

      8 -> {
        val castedValue = value as Hardware
        writer.name(castedValue.rawValue)
      }

      9 -> {
        val castedValue = value as PeriodHolder
        writer.name(castedValue.rawValue)
      }

      10 -> {
        // The large filter inputs are written by separate private methods to keep this `when`
        // readable. This one handles `StackWhereInput`.
        writeDocumentFilter(writer, customScalarAdapters, value)
      }

      11 -> {
        if (value == null) throw NullPointerException()
        throw ClassCastException()
      }

      12 -> {
        val castedValue = value as StackWhereUniqueInput
        run {
          if (castedValue.id is Present) {
            writer.value("id")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id)
          }
          if (castedValue.identifier is Present) {
            writer.value("identifier")
            Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier)
          }
        }
      }

      13 -> {
        val castedValue = value as SurveyInput
        run {
          // Both fields of `SurveyInput` are required and always written.
          writer.value("surveyId")
          Adapters.uuidAdapter.write(writer, customScalarAdapters, castedValue.surveyId)
          writer.value("responses")
          // Each response is written by variant 14 (`SurveyResponseVariant`).
          Adapters.list(Adapters.typeAdapter(SurveyResponseVariant, false)).write(writer, customScalarAdapters, castedValue.responses)
        }
      }

      14 -> {
        val castedValue = value as SurveyResponse
        run {
          writer.value("questionId")
          Adapters.uuidAdapter.write(writer, customScalarAdapters, castedValue.questionId)
          writer.value("responseIds")
          // `responseIds` is a required list. An empty list is still written as a list.
          Adapters.list(Adapters.uuidAdapter).write(writer, customScalarAdapters, castedValue.responseIds)
        }
      }

      15 -> {
        val castedValue = value as SurveyWhereUniqueInput
        run {
          if (castedValue.id is Present) {
            writer.value("id")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id)
          }
          if (castedValue.name is Present) {
            writer.value("name")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.name)
          }
        }
      }

      16 -> {
        val castedValue = value as UserState
        writer.name(castedValue.rawValue)
      }

      17 -> {
        writeProfileFilter(writer, customScalarAdapters, value)
      }

      18 -> {
        if (value == null) throw NullPointerException()
        throw ClassCastException()
      }

      19 -> {
        val castedValue = value as Category
        writer.name(castedValue.rawValue)
      }

      20 -> {
        val castedValue = value as TutorialType
        writer.name(castedValue.rawValue)
      }

      21 -> {
        writeVideoFilter(writer, customScalarAdapters, value)
      }

      22 -> {
        if (value == null) throw NullPointerException()
        throw ClassCastException()
      }

      23 -> {
        val castedValue = value as TutorialWhereUniqueInput
        run {
          if (castedValue.recordId is Present) {
            // The property is named `recordId`, but the wire key is `id`.
            writer.value("id")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.recordId)
          }
          if (castedValue.identifier is Present) {
            writer.value("identifier")
            Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier)
          }
        }
      }

      24 -> {
        // Profile update is partial. Only the `Present` fields are sent, so the others are left
        // out of the request entirely.
        val castedValue = value as UpdateUserProfileInput
        run {
          if (castedValue.firstName is Present) {
            writer.value("firstName")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.firstName)
          }
          if (castedValue.lastName is Present) {
            writer.value("lastName")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.lastName)
          }
          if (castedValue.username is Present) {
            writer.value("username")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.username)
          }
          if (castedValue.weightInKg is Present) {
            writer.value("weightInKg")
            // Weight is sent as a double, in kilograms going by the field name.
            Adapters.present(Adapters.doubleAdapter).writePresent(writer, customScalarAdapters, castedValue.weightInKg)
          }
          if (castedValue.dateOfBirth is Present) {
            writer.value("dateOfBirth")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.dateOfBirth)
          }
          if (castedValue.gender is Present) {
            writer.value("gender")
            // `gender` is written through `identifierAdapter`, not through `GenderVariant`.
            Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.gender)
          }
          if (castedValue.pictureBase64 is Present) {
            writer.value("pictureBase64")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.pictureBase64)
          }
        }
      }

      25 -> {
        val castedValue = value as Role
        writer.name(castedValue.rawValue)
      }

      26 -> {
        val castedValue = value as Status
        writer.name(castedValue.rawValue)
      }

      27 -> {
        if (value == null) throw NullPointerException()
        throw ClassCastException()
      }

      28 -> {
        val castedValue = value as VideoWhereUniqueInput
        run {
          if (castedValue.id is Present) {
            writer.value("id")
            Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id)
          }
          if (castedValue.identifier is Present) {
            writer.value("identifier")
            Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier)
          }
        }
      }

      else -> {
        val castedValue = value as ComboLevelValue
        writer.name(castedValue.rawValue)
      }
    }
  }

  /**
   * Reads a value for the type chosen by `variant`. Only the enum-like variants can be read. Every
   * input-object variant throws.
   */
  override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Any? {
    when (variant) {
      0 -> {
        // Variant 0 maps the raw string through `ResponseMapper.fromWireName`. It does not look it
        // up in a `knownValues` list.
        val knownValue = Utils.getCheckedValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return ResponseMapper.fromWireName(knownValue)
      }

      1 -> {
        val rawValue = Utils.getCheckedValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
        // A raw value that is not in `knownValues` becomes `UNKNOWN__` instead of failing. This
        // lets older clients accept enum values added later on the server.
        return Platform.knownValues.firstOrNull { it.rawValue == rawValue } ?: Platform.UNKNOWN__
      }

      2 -> {
        // Input types are only ever written, so reading one is treated as an illegal state.
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      3 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      4 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      5 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      6 -> {
        val rawValue = Utils.getCheckedValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return Gender.knownValues.firstOrNull { it.rawValue == rawValue } ?: Gender.UNKNOWN__
      }

      7 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      8 -> {
        val rawValue = Utils.getCheckedValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return Hardware.knownValues.firstOrNull { it.rawValue == rawValue } ?: Hardware.UNKNOWN__
      }

      9 -> {
        val rawValue = Utils.getCheckedValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return PeriodHolder.knownValues.firstOrNull { it.rawValue == rawValue } ?: PeriodHolder.UNKNOWN__
      }

      10 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      11 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      12 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      13 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      14 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      15 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      16 -> {
        val rawValue = Utils.getCheckedValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return UserState.knownValues.firstOrNull { it.rawValue == rawValue } ?: UserState.UNKNOWN__
      }

      17 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      18 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      19 -> {
        val rawValue = Utils.getCheckedValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return Category.knownValues.firstOrNull { it.rawValue == rawValue } ?: Category.UNKNOWN__
      }

      20 -> {
        val rawValue = Utils.getCheckedValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return TutorialType.knownValues.firstOrNull { it.rawValue == rawValue } ?: TutorialType.UNKNOWN__
      }

      21 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      22 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      23 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      24 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      25 -> {
        val rawValue = Utils.getCheckedValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return Role.knownValues.firstOrNull { it.rawValue == rawValue } ?: Role.UNKNOWN__
      }

      26 -> {
        val rawValue = Utils.getCheckedValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return Status.knownValues.firstOrNull { it.rawValue == rawValue } ?: Status.UNKNOWN__
      }

      27 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      28 -> {
        throw Utils.createIllegalState(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
      }

      else -> {
        val rawValue = Utils.getCheckedValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return ComboLevelValue.knownValues.firstOrNull { it.rawValue == rawValue } ?: ComboLevelValue.UNKNOWN__
      }
    }
  }

  /**
   * Writes a `StackWhereInput` filter. Each Present condition becomes one key, and absent
   * conditions are omitted.
   */
  private fun writeDocumentFilter(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?): Unit {
    val castedValue = value as StackWhereInput
    run {
      // These adapters are fetched once here because several fields below reuse them.
      val workoutWhereAdapter = ObjectAdapter.WorkoutWhereVariant
      val modalityAdapter = ObjectAdapter.ModalityVariant
      if (castedValue.search is Present) {
        // The property `search` is sent under the key `_search`.
        writer.value("_search")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.search)
      }
      if (castedValue.AND is Present) {
        writer.value("AND")
        // `AND`, `OR` and `NOT` recurse into this same filter type through `StackWhereVariant`.
        // The nesting depth is therefore bounded only by the input itself.
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.typeAdapter(StackWhereVariant, false)))).writePresent(writer, customScalarAdapters, castedValue.AND)
      }
      if (castedValue.OR is Present) {
        writer.value("OR")
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.typeAdapter(StackWhereVariant, false)))).writePresent(writer, customScalarAdapters, castedValue.OR)
      }
      if (castedValue.NOT is Present) {
        writer.value("NOT")
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.typeAdapter(StackWhereVariant, false)))).writePresent(writer, customScalarAdapters, castedValue.NOT)
      }
      if (castedValue.documentInStages_every is Present) {
        writer.value("documentInStages_every")
        // Stage conditions are delegated to `StackStageVariant`.
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(StackStageVariant, false))).writePresent(writer, customScalarAdapters, castedValue.documentInStages_every)
      }
      if (castedValue.documentInStages_some is Present) {
        writer.value("documentInStages_some")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(StackStageVariant, false))).writePresent(writer, customScalarAdapters, castedValue.documentInStages_some)
      }
      if (castedValue.documentInStages_none is Present) {
        writer.value("documentInStages_none")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(StackStageVariant, false))).writePresent(writer, customScalarAdapters, castedValue.documentInStages_none)
      }
      if (castedValue.publishedAt is Present) {
        writer.value("publishedAt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt)
      }
      if (castedValue.publishedAt_not is Present) {
        writer.value("publishedAt_not")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_not)
      }
      if (castedValue.publishedAt_in is Present) {
        writer.value("publishedAt_in")
        // The `_in` and `_not_in` lists go through `Utils.convertResponse`, not through
        // `Adapters.present`.
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_in)
      }
      if (castedValue.publishedAt_not_in is Present) {
        writer.value("publishedAt_not_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_not_in)
      }
      if (castedValue.publishedAt_lt is Present) {
        writer.value("publishedAt_lt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_lt)
      }
      if (castedValue.publishedAt_lte is Present) {
        writer.value("publishedAt_lte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_lte)
      }
      if (castedValue.publishedAt_gt is Present) {
        writer.value("publishedAt_gt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_gt)
      }
      if (castedValue.publishedAt_gte is Present) {
        writer.value("publishedAt_gte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_gte)
      }
      if (castedValue.updatedAt is Present) {
        writer.value("updatedAt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt)
      }
      if (castedValue.updatedAt_not is Present) {
        writer.value("updatedAt_not")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_not)
      }
      if (castedValue.updatedAt_in is Present) {
        writer.value("updatedAt_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_in)
      }
      if (castedValue.updatedAt_not_in is Present) {
        writer.value("updatedAt_not_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_not_in)
      }
      if (castedValue.updatedAt_lt is Present) {
        writer.value("updatedAt_lt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_lt)
      }
      if (castedValue.updatedAt_lte is Present) {
        writer.value("updatedAt_lte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_lte)
      }
      if (castedValue.updatedAt_gt is Present) {
        writer.value("updatedAt_gt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_gt)
      }
      if (castedValue.updatedAt_gte is Present) {
        writer.value("updatedAt_gte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_gte)
      }
      if (castedValue.createdAt is Present) {
        writer.value("createdAt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt)
      }
      if (castedValue.createdAt_not is Present) {
        writer.value("createdAt_not")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_not)
      }
      if (castedValue.createdAt_in is Present) {
        writer.value("createdAt_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_in)
      }
      if (castedValue.createdAt_not_in is Present) {
        writer.value("createdAt_not_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_not_in)
      }
      if (castedValue.createdAt_lt is Present) {
        writer.value("createdAt_lt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_lt)
      }
      if (castedValue.createdAt_lte is Present) {
        writer.value("createdAt_lte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_lte)
      }
      if (castedValue.createdAt_gt is Present) {
        writer.value("createdAt_gt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_gt)
      }
      if (castedValue.createdAt_gte is Present) {
        writer.value("createdAt_gte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_gte)
      }
      if (castedValue.id is Present) {
        writer.value("id")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id)
      }
      if (castedValue.id_not is Present) {
        writer.value("id_not")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_not)
      }
      if (castedValue.id_in is Present) {
        writer.value("id_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_in)
      }
      if (castedValue.id_not_in is Present) {
        writer.value("id_not_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_not_in)
      }
      if (castedValue.id_contains is Present) {
        writer.value("id_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_contains)
      }
      if (castedValue.id_not_contains is Present) {
        writer.value("id_not_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_not_contains)
      }
      if (castedValue.id_starts_with is Present) {
        writer.value("id_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_starts_with)
      }
      if (castedValue.id_not_starts_with is Present) {
        writer.value("id_not_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_not_starts_with)
      }
      if (castedValue.id_ends_with is Present) {
        writer.value("id_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_ends_with)
      }
      if (castedValue.id_not_ends_with is Present) {
        writer.value("id_not_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_not_ends_with)
      }
      if (castedValue.name is Present) {
        writer.value("name")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.name)
      }
      if (castedValue.name_not is Present) {
        writer.value("name_not")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.name_not)
      }
      if (castedValue.name_in is Present) {
        writer.value("name_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.name_in)
      }
      if (castedValue.name_not_in is Present) {
        writer.value("name_not_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.name_not_in)
      }
      if (castedValue.name_contains is Present) {
        writer.value("name_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.name_contains)
      }
      if (castedValue.name_not_contains is Present) {
        writer.value("name_not_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.name_not_contains)
      }
      if (castedValue.name_starts_with is Present) {
        writer.value("name_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.name_starts_with)
      }
      if (castedValue.name_not_starts_with is Present) {
        writer.value("name_not_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.name_not_starts_with)
      }
      if (castedValue.name_ends_with is Present) {
        writer.value("name_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.name_ends_with)
      }
      if (castedValue.name_not_ends_with is Present) {
        writer.value("name_not_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.name_not_ends_with)
      }
      if (castedValue.startDate is Present) {
        writer.value("startDate")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.startDate)
      }
      if (castedValue.startDate_not is Present) {
        writer.value("startDate_not")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.startDate_not)
      }
      if (castedValue.startDate_in is Present) {
        writer.value("startDate_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.startDate_in)
      }
      if (castedValue.startDate_not_in is Present) {
        writer.value("startDate_not_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.startDate_not_in)
      }
      if (castedValue.startDate_lt is Present) {
        writer.value("startDate_lt")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.startDate_lt)
      }
      if (castedValue.startDate_lte is Present) {
        writer.value("startDate_lte")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.startDate_lte)
      }
      if (castedValue.startDate_gt is Present) {
        writer.value("startDate_gt")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.startDate_gt)
      }
      if (castedValue.startDate_gte is Present) {
        writer.value("startDate_gte")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.startDate_gte)
      }
      if (castedValue.endDate is Present) {
        writer.value("endDate")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.endDate)
      }
      if (castedValue.endDate_not is Present) {
        writer.value("endDate_not")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.endDate_not)
      }
      if (castedValue.endDate_in is Present) {
        writer.value("endDate_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.endDate_in)
      }
      if (castedValue.endDate_not_in is Present) {
        writer.value("endDate_not_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.endDate_not_in)
      }
      if (castedValue.endDate_lt is Present) {
        writer.value("endDate_lt")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.endDate_lt)
      }
      if (castedValue.endDate_lte is Present) {
        writer.value("endDate_lte")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.endDate_lte)
      }
      if (castedValue.endDate_gt is Present) {
        writer.value("endDate_gt")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.endDate_gt)
      }
      if (castedValue.endDate_gte is Present) {
        writer.value("endDate_gte")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.endDate_gte)
      }
      if (castedValue.identifier is Present) {
        writer.value("identifier")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier)
      }
      if (castedValue.identifier_not is Present) {
        writer.value("identifier_not")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_not)
      }
      if (castedValue.identifier_in is Present) {
        writer.value("identifier_in")
        Utils.convertResponse(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_in)
      }
      if (castedValue.identifier_not_in is Present) {
        writer.value("identifier_not_in")
        Utils.convertResponse(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_not_in)
      }
      if (castedValue.identifier_lt is Present) {
        writer.value("identifier_lt")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_lt)
      }
      if (castedValue.identifier_lte is Present) {
        writer.value("identifier_lte")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_lte)
      }
      if (castedValue.identifier_gt is Present) {
        writer.value("identifier_gt")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_gt)
      }
      if (castedValue.identifier_gte is Present) {
        writer.value("identifier_gte")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_gte)
      }
      if (castedValue.publishedBy is Present) {
        writer.value("publishedBy")
        // User conditions are delegated to `UserVariant`.
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(UserVariant, false))).writePresent(writer, customScalarAdapters, castedValue.publishedBy)
      }
      if (castedValue.updatedBy is Present) {
        writer.value("updatedBy")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(UserVariant, false))).writePresent(writer, customScalarAdapters, castedValue.updatedBy)
      }
      if (castedValue.createdBy is Present) {
        writer.value("createdBy")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(UserVariant, false))).writePresent(writer, customScalarAdapters, castedValue.createdBy)
      }
      if (castedValue.workouts_every is Present) {
        writer.value("workouts_every")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(workoutWhereAdapter, false))).writePresent(writer, customScalarAdapters, castedValue.workouts_every)
      }
      if (castedValue.workouts_some is Present) {
        writer.value("workouts_some")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(workoutWhereAdapter, false))).writePresent(writer, customScalarAdapters, castedValue.workouts_some)
      }
      if (castedValue.workouts_none is Present) {
        writer.value("workouts_none")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(workoutWhereAdapter, false))).writePresent(writer, customScalarAdapters, castedValue.workouts_none)
      }
      if (castedValue.modality is Present) {
        writer.value("modality")
        // `modality` conditions reuse the adapter fetched at the top of this method.
        Adapters.present(Adapters.nonNull(modalityAdapter)).writePresent(writer, customScalarAdapters, castedValue.modality)
      }
      if (castedValue.modality_not is Present) {
        writer.value("modality_not")
        Adapters.present(Adapters.nonNull(modalityAdapter)).writePresent(writer, customScalarAdapters, castedValue.modality_not)
      }
      if (castedValue.modality_in is Present) {
        writer.value("modality_in")
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.nonNull(modalityAdapter)))).writePresent(writer, customScalarAdapters, castedValue.modality_in)
      }
      if (castedValue.modality_not_in is Present) {
        writer.value("modality_not_in")
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.nonNull(modalityAdapter)))).writePresent(writer, customScalarAdapters, castedValue.modality_not_in)
      }
      if (castedValue.type is Present) {
        writer.value("type")
        // `type` conditions are written with `PeriodHolderVariant` as enum raw values.
        Adapters.present(Adapters.nonNull(PeriodHolderVariant)).writePresent(writer, customScalarAdapters, castedValue.type)
      }
      if (castedValue.type_not is Present) {
        writer.value("type_not")
        Adapters.present(Adapters.nonNull(PeriodHolderVariant)).writePresent(writer, customScalarAdapters, castedValue.type_not)
      }
      if (castedValue.type_in is Present) {
        writer.value("type_in")
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.nonNull(PeriodHolderVariant)))).writePresent(writer, customScalarAdapters, castedValue.type_in)
      }
      if (castedValue.type_not_in is Present) {
        writer.value("type_not_in")
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.nonNull(PeriodHolderVariant)))).writePresent(writer, customScalarAdapters, castedValue.type_not_in)
      }
      if (castedValue.scheduledIn_every is Present) {
        writer.value("scheduledIn_every")
        // Schedule conditions are delegated to `ScheduledVariant`.
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(ScheduledVariant, false))).writePresent(writer, customScalarAdapters, castedValue.scheduledIn_every)
      }
      if (castedValue.scheduledIn_some is Present) {
        writer.value("scheduledIn_some")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(ScheduledVariant, false))).writePresent(writer, customScalarAdapters, castedValue.scheduledIn_some)
      }
      if (castedValue.scheduledIn_none is Present) {
        writer.value("scheduledIn_none")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(ScheduledVariant, false))).writePresent(writer, customScalarAdapters, castedValue.scheduledIn_none)
      }
    }
  }

  /**
   * Writes a `TrainerWhereInput` filter. It uses the same Present-only rule and `_search` key as
   * the stack filter.
   */
  private fun writeProfileFilter(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?): Unit {
    val castedValue = value as TrainerWhereInput
    run {
      if (castedValue.search is Present) {
        writer.value("_search")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.search)
      }
      if (castedValue.AND is Present) {
        writer.value("AND")
        // Nested boolean groups recurse through `TrainerVariant`, which is this same filter.
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.typeAdapter(TrainerVariant, false)))).writePresent(writer, customScalarAdapters, castedValue.AND)
      }
      if (castedValue.OR is Present) {
        writer.value("OR")
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.typeAdapter(TrainerVariant, false)))).writePresent(writer, customScalarAdapters, castedValue.OR)
      }
      if (castedValue.NOT is Present) {
        writer.value("NOT")
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.typeAdapter(TrainerVariant, false)))).writePresent(writer, customScalarAdapters, castedValue.NOT)
      }
      if (castedValue.documentInStages_every is Present) {
        writer.value("documentInStages_every")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(TrainerStageVariant, false))).writePresent(writer, customScalarAdapters, castedValue.documentInStages_every)
      }
      if (castedValue.documentInStages_some is Present) {
        writer.value("documentInStages_some")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(TrainerStageVariant, false))).writePresent(writer, customScalarAdapters, castedValue.documentInStages_some)
      }
      if (castedValue.documentInStages_none is Present) {
        writer.value("documentInStages_none")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(TrainerStageVariant, false))).writePresent(writer, customScalarAdapters, castedValue.documentInStages_none)
      }
      if (castedValue.id is Present) {
        writer.value("id")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id)
      }
      if (castedValue.id_not is Present) {
        writer.value("id_not")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_not)
      }
      if (castedValue.id_in is Present) {
        writer.value("id_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_in)
      }
      if (castedValue.id_not_in is Present) {
        writer.value("id_not_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_not_in)
      }
      if (castedValue.id_contains is Present) {
        writer.value("id_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_contains)
      }
      if (castedValue.id_not_contains is Present) {
        writer.value("id_not_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_not_contains)
      }
      if (castedValue.id_starts_with is Present) {
        writer.value("id_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_starts_with)
      }
      if (castedValue.id_not_starts_with is Present) {
        writer.value("id_not_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_not_starts_with)
      }
      if (castedValue.id_ends_with is Present) {
        writer.value("id_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_ends_with)
      }
      if (castedValue.id_not_ends_with is Present) {
        writer.value("id_not_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_not_ends_with)
      }
      if (castedValue.createdAt is Present) {
        writer.value("createdAt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt)
      }
      if (castedValue.createdAt_not is Present) {
        writer.value("createdAt_not")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_not)
      }
      if (castedValue.createdAt_in is Present) {
        writer.value("createdAt_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_in)
      }
      if (castedValue.createdAt_not_in is Present) {
        writer.value("createdAt_not_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_not_in)
      }
      if (castedValue.createdAt_lt is Present) {
        writer.value("createdAt_lt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_lt)
      }
      if (castedValue.createdAt_lte is Present) {
        writer.value("createdAt_lte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_lte)
      }
      if (castedValue.createdAt_gt is Present) {
        writer.value("createdAt_gt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_gt)
      }
      if (castedValue.createdAt_gte is Present) {
        writer.value("createdAt_gte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_gte)
      }
      if (castedValue.updatedAt is Present) {
        writer.value("updatedAt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt)
      }
      if (castedValue.updatedAt_not is Present) {
        writer.value("updatedAt_not")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_not)
      }
      if (castedValue.updatedAt_in is Present) {
        writer.value("updatedAt_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_in)
      }
      if (castedValue.updatedAt_not_in is Present) {
        writer.value("updatedAt_not_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_not_in)
      }
      if (castedValue.updatedAt_lt is Present) {
        writer.value("updatedAt_lt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_lt)
      }
      if (castedValue.updatedAt_lte is Present) {
        writer.value("updatedAt_lte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_lte)
      }
      if (castedValue.updatedAt_gt is Present) {
        writer.value("updatedAt_gt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_gt)
      }
      if (castedValue.updatedAt_gte is Present) {
        writer.value("updatedAt_gte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_gte)
      }
      if (castedValue.publishedAt is Present) {
        writer.value("publishedAt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt)
      }
      if (castedValue.publishedAt_not is Present) {
        writer.value("publishedAt_not")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_not)
      }
      if (castedValue.publishedAt_in is Present) {
        writer.value("publishedAt_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_in)
      }
      if (castedValue.publishedAt_not_in is Present) {
        writer.value("publishedAt_not_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_not_in)
      }
      if (castedValue.publishedAt_lt is Present) {
        writer.value("publishedAt_lt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_lt)
      }
      if (castedValue.publishedAt_lte is Present) {
        writer.value("publishedAt_lte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_lte)
      }
      if (castedValue.publishedAt_gt is Present) {
        writer.value("publishedAt_gt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_gt)
      }
      if (castedValue.publishedAt_gte is Present) {
        writer.value("publishedAt_gte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_gte)
      }
      if (castedValue.identifier is Present) {
        writer.value("identifier")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier)
      }
      if (castedValue.identifier_not is Present) {
        writer.value("identifier_not")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_not)
      }
      if (castedValue.identifier_in is Present) {
        writer.value("identifier_in")
        Utils.convertResponse(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_in)
      }
      if (castedValue.identifier_not_in is Present) {
        writer.value("identifier_not_in")
        Utils.convertResponse(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_not_in)
      }
      if (castedValue.identifier_lt is Present) {
        writer.value("identifier_lt")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_lt)
      }
      if (castedValue.identifier_lte is Present) {
        writer.value("identifier_lte")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_lte)
      }
      if (castedValue.identifier_gt is Present) {
        writer.value("identifier_gt")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_gt)
      }
      if (castedValue.identifier_gte is Present) {
        writer.value("identifier_gte")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_gte)
      }
      if (castedValue.firstName is Present) {
        writer.value("firstName")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.firstName)
      }
      if (castedValue.firstName_not is Present) {
        writer.value("firstName_not")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.firstName_not)
      }
      if (castedValue.firstName_in is Present) {
        writer.value("firstName_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.firstName_in)
      }
      if (castedValue.firstName_not_in is Present) {
        writer.value("firstName_not_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.firstName_not_in)
      }
      if (castedValue.firstName_contains is Present) {
        writer.value("firstName_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.firstName_contains)
      }
      if (castedValue.firstName_not_contains is Present) {
        writer.value("firstName_not_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.firstName_not_contains)
      }
      if (castedValue.firstName_starts_with is Present) {
        writer.value("firstName_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.firstName_starts_with)
      }
      if (castedValue.firstName_not_starts_with is Present) {
        writer.value("firstName_not_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.firstName_not_starts_with)
      }
      if (castedValue.firstName_ends_with is Present) {
        writer.value("firstName_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.firstName_ends_with)
      }
      if (castedValue.firstName_not_ends_with is Present) {
        writer.value("firstName_not_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.firstName_not_ends_with)
      }
      if (castedValue.lastName is Present) {
        writer.value("lastName")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.lastName)
      }
      if (castedValue.lastName_not is Present) {
        writer.value("lastName_not")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.lastName_not)
      }
      if (castedValue.lastName_in is Present) {
        writer.value("lastName_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.lastName_in)
      }
      if (castedValue.lastName_not_in is Present) {
        writer.value("lastName_not_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.lastName_not_in)
      }
      if (castedValue.lastName_contains is Present) {
        writer.value("lastName_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.lastName_contains)
      }
      if (castedValue.lastName_not_contains is Present) {
        writer.value("lastName_not_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.lastName_not_contains)
      }
      if (castedValue.lastName_starts_with is Present) {
        writer.value("lastName_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.lastName_starts_with)
      }
      if (castedValue.lastName_not_starts_with is Present) {
        writer.value("lastName_not_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.lastName_not_starts_with)
      }
      if (castedValue.lastName_ends_with is Present) {
        writer.value("lastName_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.lastName_ends_with)
      }
      if (castedValue.lastName_not_ends_with is Present) {
        writer.value("lastName_not_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.lastName_not_ends_with)
      }
      if (castedValue.nickname is Present) {
        writer.value("nickname")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.nickname)
      }
      if (castedValue.nickname_not is Present) {
        writer.value("nickname_not")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.nickname_not)
      }
      if (castedValue.nickname_in is Present) {
        writer.value("nickname_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.nickname_in)
      }
      if (castedValue.nickname_not_in is Present) {
        writer.value("nickname_not_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.nickname_not_in)
      }
      if (castedValue.nickname_contains is Present) {
        writer.value("nickname_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.nickname_contains)
      }
      if (castedValue.nickname_not_contains is Present) {
        writer.value("nickname_not_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.nickname_not_contains)
      }
      if (castedValue.nickname_starts_with is Present) {
        writer.value("nickname_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.nickname_starts_with)
      }
      if (castedValue.nickname_not_starts_with is Present) {
        writer.value("nickname_not_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.nickname_not_starts_with)
      }
      if (castedValue.nickname_ends_with is Present) {
        writer.value("nickname_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.nickname_ends_with)
      }
      if (castedValue.nickname_not_ends_with is Present) {
        writer.value("nickname_not_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.nickname_not_ends_with)
      }
      if (castedValue.createdBy is Present) {
        writer.value("createdBy")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(UserVariant, false))).writePresent(writer, customScalarAdapters, castedValue.createdBy)
      }
      if (castedValue.updatedBy is Present) {
        writer.value("updatedBy")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(UserVariant, false))).writePresent(writer, customScalarAdapters, castedValue.updatedBy)
      }
      if (castedValue.publishedBy is Present) {
        writer.value("publishedBy")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(UserVariant, false))).writePresent(writer, customScalarAdapters, castedValue.publishedBy)
      }
      if (castedValue.image is Present) {
        writer.value("image")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(InputObjectAdapter.ImageWhereVariant, false))).writePresent(writer, customScalarAdapters, castedValue.image)
      }
      if (castedValue.state is Present) {
        writer.value("state")
        // `state` values are written as `UserState` raw values through `UserStateVariant`.
        Adapters.present(Adapters.nonNull(UserStateVariant)).writePresent(writer, customScalarAdapters, castedValue.state)
      }
      if (castedValue.state_not is Present) {
        writer.value("state_not")
        Adapters.present(Adapters.nonNull(UserStateVariant)).writePresent(writer, customScalarAdapters, castedValue.state_not)
      }
      if (castedValue.state_in is Present) {
        writer.value("state_in")
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.nonNull(UserStateVariant)))).writePresent(writer, customScalarAdapters, castedValue.state_in)
      }
      if (castedValue.state_not_in is Present) {
        writer.value("state_not_in")
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.nonNull(UserStateVariant)))).writePresent(writer, customScalarAdapters, castedValue.state_not_in)
      }
      if (castedValue.scheduledIn_every is Present) {
        writer.value("scheduledIn_every")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(ScheduledVariant, false))).writePresent(writer, customScalarAdapters, castedValue.scheduledIn_every)
      }
      if (castedValue.scheduledIn_some is Present) {
        writer.value("scheduledIn_some")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(ScheduledVariant, false))).writePresent(writer, customScalarAdapters, castedValue.scheduledIn_some)
      }
      if (castedValue.scheduledIn_none is Present) {
        writer.value("scheduledIn_none")
        Adapters.present(Adapters.nonNull(Adapters.typeAdapter(ScheduledVariant, false))).writePresent(writer, customScalarAdapters, castedValue.scheduledIn_none)
      }
    }
  }

  /**
   * Writes a `TutorialWhereInput` filter. Nested objects here go through `Adapters.objectAdapter`,
   * whereas the other filters use `typeAdapter(..., false)`.
   */
  private fun writeVideoFilter(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any?): Unit {
    val castedValue = value as TutorialWhereInput
    run {
      if (castedValue.search is Present) {
        writer.value("_search")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.search)
      }
      if (castedValue.AND is Present) {
        writer.value("AND")
        // Boolean groups recurse through `SearchVariant`, which is variant 21 and the same method.
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.objectAdapter(SearchVariant)))).writePresent(writer, customScalarAdapters, castedValue.AND)
      }
      if (castedValue.OR is Present) {
        writer.value("OR")
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.objectAdapter(SearchVariant)))).writePresent(writer, customScalarAdapters, castedValue.OR)
      }
      if (castedValue.NOT is Present) {
        writer.value("NOT")
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.objectAdapter(SearchVariant)))).writePresent(writer, customScalarAdapters, castedValue.NOT)
      }
      if (castedValue.documentInStages_every is Present) {
        writer.value("documentInStages_every")
        Adapters.present(Adapters.nonNull(Adapters.objectAdapter(VideoStageVariant))).writePresent(writer, customScalarAdapters, castedValue.documentInStages_every)
      }
      if (castedValue.documentInStages_some is Present) {
        writer.value("documentInStages_some")
        Adapters.present(Adapters.nonNull(Adapters.objectAdapter(VideoStageVariant))).writePresent(writer, customScalarAdapters, castedValue.documentInStages_some)
      }
      if (castedValue.documentInStages_none is Present) {
        writer.value("documentInStages_none")
        Adapters.present(Adapters.nonNull(Adapters.objectAdapter(VideoStageVariant))).writePresent(writer, customScalarAdapters, castedValue.documentInStages_none)
      }
      if (castedValue.publishedAt is Present) {
        writer.value("publishedAt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt)
      }
      if (castedValue.publishedAt_not is Present) {
        writer.value("publishedAt_not")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_not)
      }
      if (castedValue.publishedAt_in is Present) {
        writer.value("publishedAt_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_in)
      }
      if (castedValue.publishedAt_not_in is Present) {
        writer.value("publishedAt_not_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_not_in)
      }
      if (castedValue.publishedAt_lt is Present) {
        writer.value("publishedAt_lt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_lt)
      }
      if (castedValue.publishedAt_lte is Present) {
        writer.value("publishedAt_lte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_lte)
      }
      if (castedValue.publishedAt_gt is Present) {
        writer.value("publishedAt_gt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_gt)
      }
      if (castedValue.publishedAt_gte is Present) {
        writer.value("publishedAt_gte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.publishedAt_gte)
      }
      if (castedValue.updatedAt is Present) {
        writer.value("updatedAt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt)
      }
      if (castedValue.updatedAt_not is Present) {
        writer.value("updatedAt_not")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_not)
      }
      if (castedValue.updatedAt_in is Present) {
        writer.value("updatedAt_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_in)
      }
      if (castedValue.updatedAt_not_in is Present) {
        writer.value("updatedAt_not_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_not_in)
      }
      if (castedValue.updatedAt_lt is Present) {
        writer.value("updatedAt_lt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_lt)
      }
      if (castedValue.updatedAt_lte is Present) {
        writer.value("updatedAt_lte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_lte)
      }
      if (castedValue.updatedAt_gt is Present) {
        writer.value("updatedAt_gt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_gt)
      }
      if (castedValue.updatedAt_gte is Present) {
        writer.value("updatedAt_gte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.updatedAt_gte)
      }
      if (castedValue.createdAt is Present) {
        writer.value("createdAt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt)
      }
      if (castedValue.createdAt_not is Present) {
        writer.value("createdAt_not")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_not)
      }
      if (castedValue.createdAt_in is Present) {
        writer.value("createdAt_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_in)
      }
      if (castedValue.createdAt_not_in is Present) {
        writer.value("createdAt_not_in")
        Utils.convertResponse(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_not_in)
      }
      if (castedValue.createdAt_lt is Present) {
        writer.value("createdAt_lt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_lt)
      }
      if (castedValue.createdAt_lte is Present) {
        writer.value("createdAt_lte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_lte)
      }
      if (castedValue.createdAt_gt is Present) {
        writer.value("createdAt_gt")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_gt)
      }
      if (castedValue.createdAt_gte is Present) {
        writer.value("createdAt_gte")
        Adapters.present(Adapters.dateTimeAdapter).writePresent(writer, customScalarAdapters, castedValue.createdAt_gte)
      }
      if (castedValue.id is Present) {
        writer.value("id")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id)
      }
      if (castedValue.id_not is Present) {
        writer.value("id_not")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_not)
      }
      if (castedValue.id_in is Present) {
        writer.value("id_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_in)
      }
      if (castedValue.id_not_in is Present) {
        writer.value("id_not_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_not_in)
      }
      if (castedValue.id_contains is Present) {
        writer.value("id_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_contains)
      }
      if (castedValue.id_not_contains is Present) {
        writer.value("id_not_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_not_contains)
      }
      if (castedValue.id_starts_with is Present) {
        writer.value("id_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_starts_with)
      }
      if (castedValue.id_not_starts_with is Present) {
        writer.value("id_not_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_not_starts_with)
      }
      if (castedValue.id_ends_with is Present) {
        writer.value("id_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_ends_with)
      }
      if (castedValue.id_not_ends_with is Present) {
        writer.value("id_not_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.id_not_ends_with)
      }
      if (castedValue.identifier is Present) {
        writer.value("identifier")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier)
      }
      if (castedValue.identifier_not is Present) {
        writer.value("identifier_not")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_not)
      }
      if (castedValue.identifier_in is Present) {
        writer.value("identifier_in")
        Utils.convertResponse(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_in)
      }
      if (castedValue.identifier_not_in is Present) {
        writer.value("identifier_not_in")
        Utils.convertResponse(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_not_in)
      }
      if (castedValue.identifier_lt is Present) {
        writer.value("identifier_lt")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_lt)
      }
      if (castedValue.identifier_lte is Present) {
        writer.value("identifier_lte")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_lte)
      }
      if (castedValue.identifier_gt is Present) {
        writer.value("identifier_gt")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_gt)
      }
      if (castedValue.identifier_gte is Present) {
        writer.value("identifier_gte")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.identifier_gte)
      }
      if (castedValue.title is Present) {
        writer.value("title")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.title)
      }
      if (castedValue.title_not is Present) {
        writer.value("title_not")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.title_not)
      }
      if (castedValue.title_in is Present) {
        writer.value("title_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.title_in)
      }
      if (castedValue.title_not_in is Present) {
        writer.value("title_not_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.title_not_in)
      }
      if (castedValue.title_contains is Present) {
        writer.value("title_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.title_contains)
      }
      if (castedValue.title_not_contains is Present) {
        writer.value("title_not_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.title_not_contains)
      }
      if (castedValue.title_starts_with is Present) {
        writer.value("title_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.title_starts_with)
      }
      if (castedValue.title_not_starts_with is Present) {
        writer.value("title_not_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.title_not_starts_with)
      }
      if (castedValue.title_ends_with is Present) {
        writer.value("title_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.title_ends_with)
      }
      if (castedValue.title_not_ends_with is Present) {
        writer.value("title_not_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.title_not_ends_with)
      }
      if (castedValue.duration is Present) {
        writer.value("duration")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.duration)
      }
      if (castedValue.duration_not is Present) {
        writer.value("duration_not")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.duration_not)
      }
      if (castedValue.duration_in is Present) {
        writer.value("duration_in")
        Utils.convertResponse(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.duration_in)
      }
      if (castedValue.duration_not_in is Present) {
        writer.value("duration_not_in")
        Utils.convertResponse(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.duration_not_in)
      }
      if (castedValue.duration_lt is Present) {
        writer.value("duration_lt")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.duration_lt)
      }
      if (castedValue.duration_lte is Present) {
        writer.value("duration_lte")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.duration_lte)
      }
      if (castedValue.duration_gt is Present) {
        writer.value("duration_gt")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.duration_gt)
      }
      if (castedValue.duration_gte is Present) {
        writer.value("duration_gte")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.duration_gte)
      }
      if (castedValue.videoURL is Present) {
        writer.value("videoURL")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.videoURL)
      }
      if (castedValue.videoURL_not is Present) {
        writer.value("videoURL_not")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.videoURL_not)
      }
      if (castedValue.videoURL_in is Present) {
        writer.value("videoURL_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.videoURL_in)
      }
      if (castedValue.videoURL_not_in is Present) {
        writer.value("videoURL_not_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.videoURL_not_in)
      }
      if (castedValue.videoURL_contains is Present) {
        writer.value("videoURL_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.videoURL_contains)
      }
      if (castedValue.videoURL_not_contains is Present) {
        writer.value("videoURL_not_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.videoURL_not_contains)
      }
      if (castedValue.videoURL_starts_with is Present) {
        writer.value("videoURL_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.videoURL_starts_with)
      }
      if (castedValue.videoURL_not_starts_with is Present) {
        writer.value("videoURL_not_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.videoURL_not_starts_with)
      }
      if (castedValue.videoURL_ends_with is Present) {
        writer.value("videoURL_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.videoURL_ends_with)
      }
      if (castedValue.videoURL_not_ends_with is Present) {
        writer.value("videoURL_not_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.videoURL_not_ends_with)
      }
      if (castedValue.description is Present) {
        writer.value("description")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.description)
      }
      if (castedValue.description_not is Present) {
        writer.value("description_not")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.description_not)
      }
      if (castedValue.description_in is Present) {
        writer.value("description_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.description_in)
      }
      if (castedValue.description_not_in is Present) {
        writer.value("description_not_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.description_not_in)
      }
      if (castedValue.description_contains is Present) {
        writer.value("description_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.description_contains)
      }
      if (castedValue.description_not_contains is Present) {
        writer.value("description_not_contains")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.description_not_contains)
      }
      if (castedValue.description_starts_with is Present) {
        writer.value("description_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.description_starts_with)
      }
      if (castedValue.description_not_starts_with is Present) {
        writer.value("description_not_starts_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.description_not_starts_with)
      }
      if (castedValue.description_ends_with is Present) {
        writer.value("description_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.description_ends_with)
      }
      if (castedValue.description_not_ends_with is Present) {
        writer.value("description_not_ends_with")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.description_not_ends_with)
      }
      if (castedValue.filmingDate is Present) {
        writer.value("filmingDate")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.filmingDate)
      }
      if (castedValue.filmingDate_not is Present) {
        writer.value("filmingDate_not")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.filmingDate_not)
      }
      if (castedValue.filmingDate_in is Present) {
        writer.value("filmingDate_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.filmingDate_in)
      }
      if (castedValue.filmingDate_not_in is Present) {
        writer.value("filmingDate_not_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.filmingDate_not_in)
      }
      if (castedValue.filmingDate_lt is Present) {
        writer.value("filmingDate_lt")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.filmingDate_lt)
      }
      if (castedValue.filmingDate_lte is Present) {
        writer.value("filmingDate_lte")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.filmingDate_lte)
      }
      if (castedValue.filmingDate_gt is Present) {
        writer.value("filmingDate_gt")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.filmingDate_gt)
      }
      if (castedValue.filmingDate_gte is Present) {
        writer.value("filmingDate_gte")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.filmingDate_gte)
      }
      if (castedValue.releaseDate is Present) {
        writer.value("releaseDate")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.releaseDate)
      }
      if (castedValue.releaseDate_not is Present) {
        writer.value("releaseDate_not")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.releaseDate_not)
      }
      if (castedValue.releaseDate_in is Present) {
        writer.value("releaseDate_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.releaseDate_in)
      }
      if (castedValue.releaseDate_not_in is Present) {
        writer.value("releaseDate_not_in")
        Utils.convertResponse(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.releaseDate_not_in)
      }
      if (castedValue.releaseDate_lt is Present) {
        writer.value("releaseDate_lt")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.releaseDate_lt)
      }
      if (castedValue.releaseDate_lte is Present) {
        writer.value("releaseDate_lte")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.releaseDate_lte)
      }
      if (castedValue.releaseDate_gt is Present) {
        writer.value("releaseDate_gt")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.releaseDate_gt)
      }
      if (castedValue.releaseDate_gte is Present) {
        writer.value("releaseDate_gte")
        Adapters.present(Adapters.stringAdapter).writePresent(writer, customScalarAdapters, castedValue.releaseDate_gte)
      }
      if (castedValue.position is Present) {
        writer.value("position")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.position)
      }
      if (castedValue.position_not is Present) {
        writer.value("position_not")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.position_not)
      }
      if (castedValue.position_in is Present) {
        writer.value("position_in")
        Utils.convertResponse(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.position_in)
      }
      if (castedValue.position_not_in is Present) {
        writer.value("position_not_in")
        Utils.convertResponse(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.position_not_in)
      }
      if (castedValue.position_lt is Present) {
        writer.value("position_lt")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.position_lt)
      }
      if (castedValue.position_lte is Present) {
        writer.value("position_lte")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.position_lte)
      }
      if (castedValue.position_gt is Present) {
        writer.value("position_gt")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.position_gt)
      }
      if (castedValue.position_gte is Present) {
        writer.value("position_gte")
        Adapters.present(Adapters.identifierAdapter).writePresent(writer, customScalarAdapters, castedValue.position_gte)
      }
      if (castedValue.publishedBy is Present) {
        writer.value("publishedBy")
        Adapters.present(Adapters.nonNull(Adapters.objectAdapter(UserVariant))).writePresent(writer, customScalarAdapters, castedValue.publishedBy)
      }
      if (castedValue.updatedBy is Present) {
        writer.value("updatedBy")
        Adapters.present(Adapters.nonNull(Adapters.objectAdapter(UserVariant))).writePresent(writer, customScalarAdapters, castedValue.updatedBy)
      }
      if (castedValue.createdBy is Present) {
        writer.value("createdBy")
        Adapters.present(Adapters.nonNull(Adapters.objectAdapter(UserVariant))).writePresent(writer, customScalarAdapters, castedValue.createdBy)
      }
      if (castedValue.trainer is Present) {
        writer.value("trainer")
        // The `trainer` condition is written with the trainer filter, variant 17.
        Adapters.present(Adapters.nonNull(Adapters.objectAdapter(TrainerVariant))).writePresent(writer, customScalarAdapters, castedValue.trainer)
      }
      if (castedValue.image is Present) {
        writer.value("image")
        Adapters.present(Adapters.nonNull(Adapters.objectAdapter(InputObjectAdapter.ImageWhereVariant))).writePresent(writer, customScalarAdapters, castedValue.image)
      }
      if (castedValue.type is Present) {
        writer.value("type")
        // `type` values are written as `TutorialType` raw values.
        Adapters.present(Adapters.nonNull(TutorialTypeVariant)).writePresent(writer, customScalarAdapters, castedValue.type)
      }
      if (castedValue.type_not is Present) {
        writer.value("type_not")
        Adapters.present(Adapters.nonNull(TutorialTypeVariant)).writePresent(writer, customScalarAdapters, castedValue.type_not)
      }
      if (castedValue.type_in is Present) {
        writer.value("type_in")
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.nonNull(TutorialTypeVariant)))).writePresent(writer, customScalarAdapters, castedValue.type_in)
      }
      if (castedValue.type_not_in is Present) {
        writer.value("type_not_in")
        Adapters.present(Adapters.nonNull(Adapters.list(Adapters.nonNull(TutorialTypeVariant)))).writePresent(writer, customScalarAdapters, castedValue.type_not_in)
      }
      if (castedValue.scheduledIn_every is Present) {
        writer.value("scheduledIn_every")
        Adapters.present(Adapters.nonNull(Adapters.objectAdapter(ScheduledVariant))).writePresent(writer, customScalarAdapters, castedValue.scheduledIn_every)
      }
      if (castedValue.scheduledIn_some is Present) {
        writer.value("scheduledIn_some")
        Adapters.present(Adapters.nonNull(Adapters.objectAdapter(ScheduledVariant))).writePresent(writer, customScalarAdapters, castedValue.scheduledIn_some)
      }
      if (castedValue.scheduledIn_none is Present) {
        writer.value("scheduledIn_none")
        Adapters.present(Adapters.nonNull(Adapters.objectAdapter(ScheduledVariant))).writePresent(writer, customScalarAdapters, castedValue.scheduledIn_none)
      }
    }
  }

  /**
   * Shared instances, one per variant number. Each number here must match the branch of the same
   * number in `resolve` and `fetch`.
   */
  companion object Dispatcher {
    @JvmField
    val StringScalarVariant: GraphQlInputAdapter = GraphQlInputAdapter(0)

    @JvmField
    val IntScalarVariant: GraphQlInputAdapter = GraphQlInputAdapter(1)

    @JvmField
    val SessionFilterVariant: GraphQlInputAdapter = GraphQlInputAdapter(2)

    @JvmField
    val TrackerVariant: GraphQlInputAdapter = GraphQlInputAdapter(3)

    @JvmField
    val SaveSessionVariant: GraphQlInputAdapter = GraphQlInputAdapter(4)

    @JvmField
    val ScheduledVariant: GraphQlInputAdapter = GraphQlInputAdapter(5)

    @JvmField
    val GenderVariant: GraphQlInputAdapter = GraphQlInputAdapter(6)

    @JvmField
    val SessionsWhereVariant: GraphQlInputAdapter = GraphQlInputAdapter(7)

    @JvmField
    val HardwareVariant: GraphQlInputAdapter = GraphQlInputAdapter(8)

    @JvmField
    val PeriodHolderVariant: GraphQlInputAdapter = GraphQlInputAdapter(9)

    @JvmField
    val StackWhereVariant: GraphQlInputAdapter = GraphQlInputAdapter(10)

    @JvmField
    val StackStageVariant: GraphQlInputAdapter = GraphQlInputAdapter(11)

    @JvmField
    val StackWhereUniqueVariant: GraphQlInputAdapter = GraphQlInputAdapter(12)

    @JvmField
    val SurveyVariant: GraphQlInputAdapter = GraphQlInputAdapter(13)

    @JvmField
    val SurveyResponseVariant: GraphQlInputAdapter = GraphQlInputAdapter(14)

    @JvmField
    val SurveyWhereUniqueVariant: GraphQlInputAdapter = GraphQlInputAdapter(15)

    @JvmField
    val UserStateVariant: GraphQlInputAdapter = GraphQlInputAdapter(16)

    @JvmField
    val TrainerVariant: GraphQlInputAdapter = GraphQlInputAdapter(17)

    @JvmField
    val TrainerStageVariant: GraphQlInputAdapter = GraphQlInputAdapter(18)

    @JvmField
    val CategoryVariant: GraphQlInputAdapter = GraphQlInputAdapter(19)

    @JvmField
    val TutorialTypeVariant: GraphQlInputAdapter = GraphQlInputAdapter(20)

    @JvmField
    val SearchVariant: GraphQlInputAdapter = GraphQlInputAdapter(21)

    @JvmField
    val VideoStageVariant: GraphQlInputAdapter = GraphQlInputAdapter(22)

    @JvmField
    val TutorialWhereUniqueVariant: GraphQlInputAdapter = GraphQlInputAdapter(23)

    @JvmField
    val UpdateUserProfileVariant: GraphQlInputAdapter = GraphQlInputAdapter(24)

    @JvmField
    val RoleVariant: GraphQlInputAdapter = GraphQlInputAdapter(25)

    @JvmField
    val StatusVariant: GraphQlInputAdapter = GraphQlInputAdapter(26)

    @JvmField
    val UserVariant: GraphQlInputAdapter = GraphQlInputAdapter(27)

    @JvmField
    val VideoWhereUniqueVariant: GraphQlInputAdapter = GraphQlInputAdapter(28)

    @JvmField
    val ComboLevelVariant: GraphQlInputAdapter = GraphQlInputAdapter(29)
  }
}
