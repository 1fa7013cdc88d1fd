/*
 * Turns GraphQL variables into JSON through one Apollo Adapter, where an integer index picks the
 * type; the companion builds one shared instance per index. In toJson, most branches cast the
 * incoming value for their index. An enum-style value is written as one string, and an input
 * object is written as a run of name/value pairs that skips any field that is not
 * Optional.Present. Nested filters recurse: AND, OR and NOT lists and nested object fields go back
 * through companion instances wrapped in obj(), list() and nullable(), so one call can re-enter
 * toJson at several indices. fromJson decodes the enum-style indices from a string and throws
 * IllegalStateException for the input-object ones.
 */
package api.adapters

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import api.enums.AchievementWhereInput
import api.enums.AchievementType
import api.enums.AppComponent
import api.enums.HardwareType
import api.enums.AchievementOrderByInput
import app.workout2.BotDifficulty
import api.enums.BotWhereInput
import api.enums.ChallengeWhereInput
import api.enums.CourseListWhereUniqueInput
import api.enums.CreateUserProfileInput
import api.enums.GuestSessionInput
import api.enums.ChallengeOrderByInput
import api.enums.EquipmentWhereInput
import api.enums.ExperimentalFeatures
import api.enums.LinkSubscriptionInput
import api.enums.Platform
import api.enums.OpponentSessionInput
import api.enums.PathWhereUniqueInput
import api.enums.ScalarValue
import api.enums.DeviceOutput
import api.enums.ChallengeType
import api.enums.PartnerSessionInput
import api.enums.PathOrderByInput

/**
 * One adapter class serves thirty GraphQL types, and the type is chosen by `index`. Each companion
 * constant below fixes one index, and the same number must select the matching branch in both `toJson`
 * and `fromJson`, or a value is written or read as the wrong type.
 */
class InputObjectAdapter(@JvmField val index: Int) : Adapter<Any> {
  /**
   * Writes one value of the type chosen by `index`. Enum indices write the bare `rawValue` string.
   * Input-object indices write one key per field, emitted as a `name` call followed by that
   * field's value.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
    // The index is fixed when the instance is built, so an instance takes the same branch on every
    // call. A value of another type fails at that branch's `as` cast with ClassCastException
    // before anything is written. For example, achievementType (index 1) handed a ChallengeType
    // throws at its cast instead of writing a wrong string. Input-object branches write only
    // name/value pairs and never call beginObject or endObject, so whoever calls them must open
    // and close the surrounding object.
    when(this.index) {
      // Enum-style branches write exactly one JSON string and no key. Inside a filter, the
      // enclosing writer.name call has already emitted the key, so these branches supply only the
      // value half of the pair.
      0 -> {
        val _value = value as AchievementOrderByInput
      writer.value(_value.rawValue)  }
      1 -> {
        val _value = value as AchievementType
      writer.value(_value.rawValue)  }
      2 -> {
        // Index 2 passes the value to the AchievementWhereInput writer. That writer sends its AND,
        // OR and NOT lists back through the companion's index-2 instance, so nested achievement
        // filters land in this branch again, one level deeper each time.
        this.writeAchievementFilter(writer, customScalarAdapters, value)  }
      3 -> {
        // No value of this input type is ever created, so the cast always fails
        throw ClassCastException()  }
      4 -> {
        // No value of this input type is ever created, so the cast always fails
        throw ClassCastException()  }
      5 -> {
        // No value of this input type is ever created, so the cast always fails
        throw ClassCastException()  }
      6 -> {
        // Index 6 is the BotWhereInput branch, and its writer casts to that type. The bot filter's
        // AND, OR and NOT lists come back here through Companion.botWhereInput.
        this.writeUserFilter(writer, customScalarAdapters, value)  }
      7 -> {
        // No value of this input type is ever created, so the cast always fails
        throw ClassCastException()  }
      8 -> {
        // No value of this input type is ever created, so the cast always fails
        throw ClassCastException()  }
      9 -> {
        val _value = value as ChallengeOrderByInput
      writer.value(_value.rawValue)  }
      // ChallengeType is written by rawValue here. The challenge filter also uses it through
      // Companion.challengeType, so the same raw strings appear both as standalone variables and
      // under that filter's type keys.
      10 -> {
        val _value = value as ChallengeType
      writer.value(_value.rawValue)  }
      11 -> {
        // Index 11 hands ChallengeWhereInput to writeContentFilter. Nested AND, OR and NOT lists
        // there come back to this branch through Companion.challengeWhereInput.
        this.writeContentFilter(writer, customScalarAdapters, value)  }
      12 -> {
        // No value of this input type is ever created, so the cast always fails
        throw ClassCastException()  }
      // CourseListWhereUniqueInput writes at most two keys, both as nullable strings. If both
      // fields are Absent, the branch writes no pair at all, leaving an empty object once a caller
      // has opened one around it.
      13 -> {
        val _value = value as CourseListWhereUniqueInput
      // Every field is read into a local first, and only the ones that pass the `is Optional.Present` check
      // below are written. A field that fails the check leaves its key out entirely.
      val identifier = _value.identifier
        
        
      val id = _value.id
        
        
      
      // Keys are emitted in the order of these if blocks, id before identifier, not in the order
      // the locals were read. JSON object key order carries no meaning, but a test that compares
      // raw output text depends on this order.
      if(id is Optional.Present<*>) {
        writer.name("id")
        // writePresent receives the Optional.Present wrapper itself rather than its contents. A
        // Present(null) therefore passes the check above and is handed on to the nullable chain,
        // while an Absent value never reaches this call.
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, id)
      }
      if(identifier is Optional.Present<*>) {
        writer.name("identifier")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, identifier)
      }
      }
      // Index 14 is CreateUserProfileInput. It always emits five keys and at most eight; the three
      // optional fields add a key only when present. The firstName, lastName and anonymousId keys
      // are filled from literals in this branch, not from properties of the input object.
      14 -> {
        // In this profile input, `email` and `username` are written unconditionally. `weightInKg`,
        // `dateOfBirth` and `gender` are written only when they pass the `is Optional.Present` check.
        val _value = value as CreateUserProfileInput
      val email = _value.email
        
        
      val username = _value.username
        
        
      val weightInKg = _value.weightInKg
        
        
      val dateOfBirth = _value.dateOfBirth
        
        
      val gender = _value.gender
        
        
      // email and username go through the non-null StringAdapter with no presence check and no
      // Optional wrapper, so both keys are written on every call with whatever strings the input
      // holds.
      writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, email)
      
      // These keys take literal arguments, so changing what the server receives for them means
      // editing this branch; nothing set on the input object affects them.
      writer.name("firstName")
        StringAdapter.toJson(writer, customScalarAdapters, "")
      
      writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, "")
      
      writer.name("username")
        StringAdapter.toJson(writer, customScalarAdapters, username)
      
      // With weightInKg = Optional.Present(72.5), the output gains the pair weightInKg: 72.5. With
      // Optional.Absent, neither the key nor a value is written.
      if(weightInKg is Optional.Present<*>) {
        writer.name("weightInKg")
        // The weight uses NullableDoubleAdapter, unlike the String, Int and Boolean adapters used for the other
        // optional fields.
        NullableDoubleAdapter.present().writePresent(writer, customScalarAdapters, weightInKg)
      }
      if(dateOfBirth is Optional.Present<*>) {
        writer.name("dateOfBirth")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, dateOfBirth)
      }
      // gender goes through NullableIntAdapter, so the input carries it as an integer code rather
      // than as a string label.
      if(gender is Optional.Present<*>) {
        writer.name("gender")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, gender)
      }
      // anonymousId is emitted after the optional fields. Since it has no presence check, it
      // appears even when weightInKg, dateOfBirth and gender are all Absent.
      writer.name("anonymousId")
        StringAdapter.toJson(writer, customScalarAdapters, "")
      
      }
      // DeviceOutput is written by rawValue like the other enums. fromJson reads it back under the
      // same index 15 through safeValueOf.
      15 -> {
        val _value = value as DeviceOutput
      writer.value(_value.rawValue)  }
      16 -> {
        // Index 16 hands EquipmentWhereInput to writeTagFilter. That writer's AND, OR and NOT
        // lists return here through Companion.equipmentWhereInput.
        this.writeTagFilter(writer, customScalarAdapters, value)  }
      17 -> {
        // No value of this input type is ever created, so the cast always fails
        throw ClassCastException()  }
      // Index 18 is also reached from the OpponentSessionInput branch through
      // Companion.botDifficulty, so the constant name written here is the same string that appears
      // under that branch's botDifficulty key.
      18 -> {
        val _value = value as BotDifficulty
      // The models hold the app's BotDifficulty, whose constant names are the GraphQL raw values.
      writer.value(_value.name)  }
      19 -> {
        val _value = value as ExperimentalFeatures
      writer.value(_value.rawValue)  }
      20 -> {
        // GuestSessionInput emits drillData with no `is Optional.Present` test in front of it, so
        // this key is written on every call, unlike the optional fields in the neighbouring
        // branches.
        val _value = value as GuestSessionInput
      writer.name("drillData")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, _value.drillData)
      }
      21 -> {
        val _value = value as HardwareType
      writer.value(_value.rawValue)  }
      22 -> {
        // LinkSubscriptionInput has one required key. activationCode goes through the non-null
        // StringAdapter, so the key is written on every call.
        val _value = value as LinkSubscriptionInput
      writer.name("activationCode")
        StringAdapter.toJson(writer, customScalarAdapters, _value.activationCode)
      }
      23 -> {
        // Platform at index 23 is the adapter behind Companion.mobilePlatform, which the
        // PartnerSessionInput branch uses for its mobilePlatform field.
        val _value = value as Platform
      writer.value(_value.rawValue)  }
      24 -> {
        // OpponentSessionInput writes id and opponentType on every call, in that order.
        // botDifficulty follows only when it passes the presence check.
        val _value = value as OpponentSessionInput
      val botDifficulty = _value.botDifficulty
        
        
      writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, _value.id)
      
      writer.name("opponentType")
        // opponentType is written inline from its rawValue instead of going through a companion
        // adapter. The expression has no null-safe call, so it compiles only against a non-null
        // property.
        writer.value(_value.opponentType.rawValue)
      
      if(botDifficulty is Optional.Present<*>) {
        writer.name("botDifficulty")
        // The nullable() layer takes care of a Present(null) before index 18 is consulted. A
        // non-null BotDifficulty re-enters toJson at index 18 and is written by its constant name,
        // not by a rawValue.
        Companion.botDifficulty.nullable().present().writePresent(writer, customScalarAdapters, botDifficulty)
      }
      }
      // Index 25 is PartnerSessionInput, exposed in the companion as userSessionInput. Take userId
      // 7, uuid "a", calories Present(120) and the other three fields Absent. The pairs written
      // are then userId 7, uuid "a" and calories 120, in that order.
      25 -> {
        // `userId` and `uuid` are always written, in that order. The other four fields are written
        // only when they pass the `is Optional.Present` check.
        val _value = value as PartnerSessionInput
      val drillData = _value.drillData
        
        
      val calories = _value.calories
        
        
      val mobilePlatform = _value.mobilePlatform
        
        
      val hrmConnected = _value.hrmConnected
        
        
      writer.name("userId")
        // userId uses the non-null IntAdapter, so the input's Int is written as a JSON number on
        // every call.
        IntAdapter.toJson(writer, customScalarAdapters, _value.userId)
      
      writer.name("uuid")
        StringAdapter.toJson(writer, customScalarAdapters, _value.uuid)
      
      if(drillData is Optional.Present<*>) {
        writer.name("drillData")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, drillData)
      }
      if(calories is Optional.Present<*>) {
        writer.name("calories")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, calories)
      }
      if(mobilePlatform is Optional.Present<*>) {
        writer.name("mobilePlatform")
        // mobilePlatform goes through index 23, the Platform enum, wrapped in nullable(). A
        // present value is written as that enum's rawValue string.
        Companion.mobilePlatform.nullable().present().writePresent(writer, customScalarAdapters, mobilePlatform)
      }
      if(hrmConnected is Optional.Present<*>) {
        writer.name("hrmConnected")
        // hrmConnected is the only Boolean field in this branch, written through
        // NullableBooleanAdapter when present.
        NullableBooleanAdapter.present().writePresent(writer, customScalarAdapters, hrmConnected)
      }
      }
      26 -> {
        // Index 26 is the `PathOrderByInput` enum, written through its own helper.
        this.writeWrappedValue(writer, customScalarAdapters, value)  }
      // Index 27 hands PathWhereUniqueInput to writeIdentifierInput, which writes up to three
      // keys, each guarded by its own presence check.
      27 -> {
        this.writeIdentifierInput(writer, customScalarAdapters, value)  }
      28 -> {
        // Index 28 is ScalarValue, written through writeValue as a single rawValue string, the
        // same way as the inline enum branches.
        this.writeValue(writer, customScalarAdapters, value)  }
      else -> {
        // Every index outside 0 to 28 falls into this branch, negative ones included, and is
        // treated as AppComponent. A value of another type fails this cast with
        // ClassCastException.
        val _value = value as AppComponent
      writer.value(_value.rawValue)  }
      }
  }

  /**
   * Writes AchievementWhereInput in two passes. First each property is copied into a local, then a
   * fixed sequence of presence checks writes the keys, so the check order, not the read order,
   * sets the key order. AND, OR and NOT recurse through index 2, documentInStages uses index 3,
   * image fields use index 4, type uses index 1, and the three user fields and scheduledIn use the
   * GraphQlInputAdapter variants.
   */
  private fun writeAchievementFilter(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Any
  ): Unit {
    val _value = value as AchievementWhereInput
    // scheduledAdapter, userAdapter and imageAdapter are fetched once and reused by every field of
    // their shape below. Replacing userAdapter, for example, changes the publishedBy, updatedBy
    // and createdBy keys together.
    val scheduledAdapter = GraphQlInputAdapter.ScheduledVariant
      
      
    val userAdapter = GraphQlInputAdapter.UserVariant
      
      
    val imageAdapter = Companion.imageWhereInput
      
      
    // The model property is named `_search` and the local drops the underscore. The key written
    // later is still the literal "_search", so renaming the local has no effect on the output.
    val search = _value._search
      
      
    // `and`, `or` and `not` are infix functions in Kotlin, not reserved keywords, so they are
    // legal local names here and do not clash with Boolean operations elsewhere in the method.
    val and = _value.AND
      
      
    val or = _value.OR
      
      
    val not = _value.NOT
      
      
    val documentInStagesEvery = _value.documentInStages_every
      
      
    val documentInStagesSome = _value.documentInStages_some
      
      
    val documentInStagesNone = _value.documentInStages_none
      
      
    // Each timestamp (publishedAt, updatedAt, createdAt) has eight operators: plain equality,
    // _not, _in, _not_in, _lt, _lte, _gt and _gte. The two _in variants hold lists, and the rest
    // hold single values.
    val publishedAt = _value.publishedAt
      
      
    val publishedAtNot = _value.publishedAt_not
      
      
    val publishedAtIn = _value.publishedAt_in
      
      
    val publishedAtNotIn = _value.publishedAt_not_in
      
      
    val publishedAtLt = _value.publishedAt_lt
      
      
    val publishedAtLte = _value.publishedAt_lte
      
      
    val publishedAtGt = _value.publishedAt_gt
      
      
    val publishedAtGte = _value.publishedAt_gte
      
      
    val updatedAt = _value.updatedAt
      
      
    val updatedAtNot = _value.updatedAt_not
      
      
    val updatedAtIn = _value.updatedAt_in
      
      
    val updatedAtNotIn = _value.updatedAt_not_in
      
      
    val updatedAtLt = _value.updatedAt_lt
      
      
    val updatedAtLte = _value.updatedAt_lte
      
      
    val updatedAtGt = _value.updatedAt_gt
      
      
    val updatedAtGte = _value.updatedAt_gte
      
      
    val createdAt = _value.createdAt
      
      
    val createdAtNot = _value.createdAt_not
      
      
    val createdAtIn = _value.createdAt_in
      
      
    val createdAtNotIn = _value.createdAt_not_in
      
      
    val createdAtLt = _value.createdAt_lt
      
      
    val createdAtLte = _value.createdAt_lte
      
      
    val createdAtGt = _value.createdAt_gt
      
      
    val createdAtGte = _value.createdAt_gte
      
      
    // id carries ten string operators: equality, _not, _in, _not_in, and the contains, starts_with
    // and ends_with forms, each with a _not counterpart.
    val id = _value.id
      
      
    val idNot = _value.id_not
      
      
    val idIn = _value.id_in
      
      
    val idNotIn = _value.id_not_in
      
      
    val idContains = _value.id_contains
      
      
    val idNotContains = _value.id_not_contains
      
      
    val idStartsWith = _value.id_starts_with
      
      
    val idNotStartsWith = _value.id_not_starts_with
      
      
    val idEndsWith = _value.id_ends_with
      
      
    val idNotEndsWith = _value.id_not_ends_with
      
      
    val title = _value.title
      
      
    val titleNot = _value.title_not
      
      
    val titleIn = _value.title_in
      
      
    val titleNotIn = _value.title_not_in
      
      
    val titleContains = _value.title_contains
      
      
    val titleNotContains = _value.title_not_contains
      
      
    val titleStartsWith = _value.title_starts_with
      
      
    val titleNotStartsWith = _value.title_not_starts_with
      
      
    val titleEndsWith = _value.title_ends_with
      
      
    val titleNotEndsWith = _value.title_not_ends_with
      
      
    // identifier has the eight comparison operators used for the timestamps rather than the
    // substring operators used for id. That matches the integer adapter it is written with further
    // down.
    val identifier = _value.identifier
      
      
    val identifierNot = _value.identifier_not
      
      
    val identifierIn = _value.identifier_in
      
      
    val identifierNotIn = _value.identifier_not_in
      
      
    val identifierLt = _value.identifier_lt
      
      
    val identifierLte = _value.identifier_lte
      
      
    val identifierGt = _value.identifier_gt
      
      
    val identifierGte = _value.identifier_gte
      
      
    val description = _value.description
      
      
    val descriptionNot = _value.description_not
      
      
    val descriptionIn = _value.description_in
      
      
    val descriptionNotIn = _value.description_not_in
      
      
    val descriptionContains = _value.description_contains
      
      
    val descriptionNotContains = _value.description_not_contains
      
      
    val descriptionStartsWith = _value.description_starts_with
      
      
    val descriptionNotStartsWith = _value.description_not_starts_with
      
      
    val descriptionEndsWith = _value.description_ends_with
      
      
    val descriptionNotEndsWith = _value.description_not_ends_with
      
      
    // The local is named valueEq because a local called `value` would shadow the method's `value:
    // Any` parameter. The key written for it is still "value".
    val valueEq = _value.value
      
      
    val valueNot = _value.value_not
      
      
    val valueIn = _value.value_in
      
      
    val valueNotIn = _value.value_not_in
      
      
    val valueContains = _value.value_contains
      
      
    val valueNotContains = _value.value_not_contains
      
      
    val valueStartsWith = _value.value_starts_with
      
      
    val valueNotStartsWith = _value.value_not_starts_with
      
      
    val valueEndsWith = _value.value_ends_with
      
      
    val valueNotEndsWith = _value.value_not_ends_with
      
      
    // enabled and enabled_not are the only Boolean filters in this input.
    val enabled = _value.enabled
      
      
    val enabledNot = _value.enabled_not
      
      
    // publishedBy, updatedBy and createdBy are nested filter objects and are all written through
    // the same userAdapter fetched at the top of the method.
    val publishedBy = _value.publishedBy
      
      
    val updatedBy = _value.updatedBy
      
      
    val createdBy = _value.createdBy
      
      
    // image and emptyImage are both nested filters written through imageAdapter, the companion's
    // index-4 instance.
    val image = _value.image
      
      
    val emptyImage = _value.emptyImage
      
      
    // The four type operators are enum values rather than strings, so they are written through the
    // AchievementType adapter instead of a string adapter.
    val type = _value.type
      
      
    val typeNot = _value.type_not
      
      
    val typeIn = _value.type_in
      
      
    val typeNotIn = _value.type_not_in
      
      
    // The three scheduledIn keys are nested single objects, not lists, and share scheduledAdapter.
    val scheduledInEvery = _value.scheduledIn_every
      
      
    val scheduledInSome = _value.scheduledIn_some
      
      
    val scheduledInNone = _value.scheduledIn_none
      
      
      // Each block from here tests one local. Optional.Absent skips both the name and the value,
      // so a filter with every field Absent writes no pairs and becomes an empty object once the
      // caller wraps it.
      if(search is Optional.Present<*>) {
        writer.name("_search")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, search)
      }
      if(and is Optional.Present<*>) {
        writer.name("AND")
        // Given AND = Present(listOf(f1, f2)), list() writes a JSON array and obj(false) opens an
        // object for each element. The result is an AND array of two objects, each filled by this
        // same method through index 2. Nothing limits the depth; recursion stops when a nested
        // filter leaves AND, OR and NOT Absent. The outer nullable() allows the list itself to be
        // null, but the elements get no nullable() wrapper.
        Companion.achievementWhereInput.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, and)
      }
      if(or is Optional.Present<*>) {
        writer.name("OR")
        Companion.achievementWhereInput.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, or)
      }
      if(not is Optional.Present<*>) {
        writer.name("NOT")
        Companion.achievementWhereInput.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, not)
      }
      if(documentInStagesEvery is Optional.Present<*>) {
        writer.name("documentInStages_every")
        // The three documentInStages keys share one chain on index 3. Each is a single nullable
        // object, not a list like AND.
        Companion.achievementStageFilter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, documentInStagesEvery)
      }
      if(documentInStagesSome is Optional.Present<*>) {
        writer.name("documentInStages_some")
        Companion.achievementStageFilter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, documentInStagesSome)
      }
      if(documentInStagesNone is Optional.Present<*>) {
        writer.name("documentInStages_none")
        Companion.achievementStageFilter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, documentInStagesNone)
      }
      if(publishedAt is Optional.Present<*>) {
        writer.name("publishedAt")
        // The date fields use NullableAnyAdapter. The `_in` and `_not_in` variants wrap it in the same
        // list nesting that the string lists use.
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAt)
      }
      if(publishedAtNot is Optional.Present<*>) {
        writer.name("publishedAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtNot)
      }
      if(publishedAtIn is Optional.Present<*>) {
        writer.name("publishedAt_in")
        // For the _in variants, list() writes a JSON array and NullableAnyAdapter allows null
        // elements. So Present(listOf(t1, null)) becomes a two-element array whose second element
        // is null.
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, publishedAtIn)
      }
      if(publishedAtNotIn is Optional.Present<*>) {
        writer.name("publishedAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, publishedAtNotIn)
      }
      if(publishedAtLt is Optional.Present<*>) {
        writer.name("publishedAt_lt")
        // The _lt, _lte, _gt and _gte checks run in that fixed order. A range given as _gte plus
        // _lt comes out with _lt first, which JSON consumers treat the same.
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtLt)
      }
      if(publishedAtLte is Optional.Present<*>) {
        writer.name("publishedAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtLte)
      }
      if(publishedAtGt is Optional.Present<*>) {
        writer.name("publishedAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtGt)
      }
      if(publishedAtGte is Optional.Present<*>) {
        writer.name("publishedAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtGte)
      }
      // updatedAt repeats the publishedAt pattern key for key, with the same adapters.
      if(updatedAt is Optional.Present<*>) {
        writer.name("updatedAt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAt)
      }
      if(updatedAtNot is Optional.Present<*>) {
        writer.name("updatedAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtNot)
      }
      if(updatedAtIn is Optional.Present<*>) {
        writer.name("updatedAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, updatedAtIn)
      }
      if(updatedAtNotIn is Optional.Present<*>) {
        writer.name("updatedAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, updatedAtNotIn)
      }
      if(updatedAtLt is Optional.Present<*>) {
        writer.name("updatedAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtLt)
      }
      if(updatedAtLte is Optional.Present<*>) {
        writer.name("updatedAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtLte)
      }
      if(updatedAtGt is Optional.Present<*>) {
        writer.name("updatedAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtGt)
      }
      if(updatedAtGte is Optional.Present<*>) {
        writer.name("updatedAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtGte)
      }
      // createdAt completes the three timestamp groups, again with eight keys, two of them lists.
      if(createdAt is Optional.Present<*>) {
        writer.name("createdAt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAt)
      }
      if(createdAtNot is Optional.Present<*>) {
        writer.name("createdAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtNot)
      }
      if(createdAtIn is Optional.Present<*>) {
        writer.name("createdAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, createdAtIn)
      }
      if(createdAtNotIn is Optional.Present<*>) {
        writer.name("createdAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, createdAtNotIn)
      }
      if(createdAtLt is Optional.Present<*>) {
        writer.name("createdAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtLt)
      }
      if(createdAtLte is Optional.Present<*>) {
        writer.name("createdAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtLte)
      }
      if(createdAtGt is Optional.Present<*>) {
        writer.name("createdAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtGt)
      }
      if(createdAtGte is Optional.Present<*>) {
        writer.name("createdAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtGte)
      }
      // id and its operators use NullableStringAdapter, so ids are sent as strings.
      if(id is Optional.Present<*>) {
        writer.name("id")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, id)
      }
      if(idNot is Optional.Present<*>) {
        writer.name("id_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idNot)
      }
      // id_in and id_not_in wrap NullableStringAdapter in list().nullable(). The list may be null,
      // and so may each string inside it.
      if(idIn is Optional.Present<*>) {
        writer.name("id_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, idIn)
      }
      if(idNotIn is Optional.Present<*>) {
        writer.name("id_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, idNotIn)
      }
      // The six substring operators for id each take one nullable string, written in the fixed
      // order contains, starts_with, ends_with, with each _not form right after its positive form.
      if(idContains is Optional.Present<*>) {
        writer.name("id_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idContains)
      }
      if(idNotContains is Optional.Present<*>) {
        writer.name("id_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idNotContains)
      }
      if(idStartsWith is Optional.Present<*>) {
        writer.name("id_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idStartsWith)
      }
      if(idNotStartsWith is Optional.Present<*>) {
        writer.name("id_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idNotStartsWith)
      }
      if(idEndsWith is Optional.Present<*>) {
        writer.name("id_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idEndsWith)
      }
      if(idNotEndsWith is Optional.Present<*>) {
        writer.name("id_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idNotEndsWith)
      }
      // title follows the same ten-operator string pattern as id.
      if(title is Optional.Present<*>) {
        writer.name("title")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, title)
      }
      if(titleNot is Optional.Present<*>) {
        writer.name("title_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, titleNot)
      }
      if(titleIn is Optional.Present<*>) {
        writer.name("title_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, titleIn)
      }
      if(titleNotIn is Optional.Present<*>) {
        writer.name("title_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, titleNotIn)
      }
      if(titleContains is Optional.Present<*>) {
        writer.name("title_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, titleContains)
      }
      if(titleNotContains is Optional.Present<*>) {
        writer.name("title_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, titleNotContains)
      }
      if(titleStartsWith is Optional.Present<*>) {
        writer.name("title_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, titleStartsWith)
      }
      if(titleNotStartsWith is Optional.Present<*>) {
        writer.name("title_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, titleNotStartsWith)
      }
      if(titleEndsWith is Optional.Present<*>) {
        writer.name("title_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, titleEndsWith)
      }
      if(titleNotEndsWith is Optional.Present<*>) {
        writer.name("title_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, titleNotEndsWith)
      }
      if(identifier is Optional.Present<*>) {
        writer.name("identifier")
        // `identifier` and its comparisons use NullableIntAdapter, unlike the string-style fields around
        // it, which use NullableStringAdapter.
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, identifier)
      }
      if(identifierNot is Optional.Present<*>) {
        writer.name("identifier_not")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, identifierNot)
      }
      // identifier_in sends a list of nullable ints. A Present(listOf(3, 5)) writes the array [3,
      // 5].
      if(identifierIn is Optional.Present<*>) {
        writer.name("identifier_in")
        NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, identifierIn)
      }
      if(identifierNotIn is Optional.Present<*>) {
        writer.name("identifier_not_in")
        NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, identifierNotIn)
      }
      // The four identifier range operators each take one nullable int. For example,
      // identifier_gte = Present(10) writes identifier_gte: 10.
      if(identifierLt is Optional.Present<*>) {
        writer.name("identifier_lt")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, identifierLt)
      }
      if(identifierLte is Optional.Present<*>) {
        writer.name("identifier_lte")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, identifierLte)
      }
      if(identifierGt is Optional.Present<*>) {
        writer.name("identifier_gt")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, identifierGt)
      }
      if(identifierGte is Optional.Present<*>) {
        writer.name("identifier_gte")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, identifierGte)
      }
      // description uses the same ten string operators and adapters as title.
      if(description is Optional.Present<*>) {
        writer.name("description")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, description)
      }
      if(descriptionNot is Optional.Present<*>) {
        writer.name("description_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionNot)
      }
      if(descriptionIn is Optional.Present<*>) {
        writer.name("description_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, descriptionIn)
      }
      if(descriptionNotIn is Optional.Present<*>) {
        writer.name("description_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, descriptionNotIn)
      }
      if(descriptionContains is Optional.Present<*>) {
        writer.name("description_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionContains)
      }
      if(descriptionNotContains is Optional.Present<*>) {
        writer.name("description_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionNotContains)
      }
      if(descriptionStartsWith is Optional.Present<*>) {
        writer.name("description_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionStartsWith)
      }
      if(descriptionNotStartsWith is Optional.Present<*>) {
        writer.name("description_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionNotStartsWith)
      }
      if(descriptionEndsWith is Optional.Present<*>) {
        writer.name("description_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionEndsWith)
      }
      if(descriptionNotEndsWith is Optional.Present<*>) {
        writer.name("description_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionNotEndsWith)
      }
      // The value group repeats the string operator set, written under keys that start with
      // "value".
      if(valueEq is Optional.Present<*>) {
        writer.name("value")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, valueEq)
      }
      if(valueNot is Optional.Present<*>) {
        writer.name("value_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, valueNot)
      }
      if(valueIn is Optional.Present<*>) {
        writer.name("value_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, valueIn)
      }
      if(valueNotIn is Optional.Present<*>) {
        writer.name("value_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, valueNotIn)
      }
      if(valueContains is Optional.Present<*>) {
        writer.name("value_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, valueContains)
      }
      if(valueNotContains is Optional.Present<*>) {
        writer.name("value_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, valueNotContains)
      }
      if(valueStartsWith is Optional.Present<*>) {
        writer.name("value_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, valueStartsWith)
      }
      if(valueNotStartsWith is Optional.Present<*>) {
        writer.name("value_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, valueNotStartsWith)
      }
      if(valueEndsWith is Optional.Present<*>) {
        writer.name("value_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, valueEndsWith)
      }
      if(valueNotEndsWith is Optional.Present<*>) {
        writer.name("value_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, valueNotEndsWith)
      }
      if(enabled is Optional.Present<*>) {
        writer.name("enabled")
        // `enabled` and `enabled_not` use NullableBooleanAdapter.
        NullableBooleanAdapter.present().writePresent(writer, customScalarAdapters, enabled)
      }
      if(enabledNot is Optional.Present<*>) {
        writer.name("enabled_not")
        NullableBooleanAdapter.present().writePresent(writer, customScalarAdapters, enabledNot)
      }
      if(publishedBy is Optional.Present<*>) {
        writer.name("publishedBy")
        // obj(false) wraps whatever userAdapter writes in a pair of object braces, and nullable()
        // handles a Present(null) before that wrapper is reached.
        userAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, publishedBy)
      }
      if(updatedBy is Optional.Present<*>) {
        writer.name("updatedBy")
        userAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, updatedBy)
      }
      if(createdBy is Optional.Present<*>) {
        writer.name("createdBy")
        userAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, createdBy)
      }
      if(image is Optional.Present<*>) {
        writer.name("image")
        // image and emptyImage both go through the index-4 instance, which is also used by every
        // other filter writer in this class.
        imageAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, image)
      }
      if(emptyImage is Optional.Present<*>) {
        writer.name("emptyImage")
        imageAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, emptyImage)
      }
      if(type is Optional.Present<*>) {
        writer.name("type")
        // `type` is written through the enum adapter at index 1 (`AchievementType`).
        Companion.achievementType.nullable().present().writePresent(writer, customScalarAdapters, type)
      }
      if(typeNot is Optional.Present<*>) {
        writer.name("type_not")
        Companion.achievementType.nullable().present().writePresent(writer, customScalarAdapters, typeNot)
      }
      if(typeIn is Optional.Present<*>) {
        writer.name("type_in")
        // type_in and type_not_in carry two nullable() layers. The inner one allows null enum
        // entries inside the list, and the outer one allows a null list. AND, by contrast, puts no
        // nullable() on its elements.
        Companion.achievementType.nullable().list().nullable().present().writePresent(writer, customScalarAdapters, typeIn)
      }
      if(typeNotIn is Optional.Present<*>) {
        writer.name("type_not_in")
        Companion.achievementType.nullable().list().nullable().present().writePresent(writer, customScalarAdapters, typeNotIn)
      }
      if(scheduledInEvery is Optional.Present<*>) {
        writer.name("scheduledIn_every")
        // scheduledIn_every, _some and _none share scheduledAdapter and use obj(false) here. The
        // bot and challenge filters use obj() for the same keys.
        scheduledAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, scheduledInEvery)
      }
      if(scheduledInSome is Optional.Present<*>) {
        writer.name("scheduledIn_some")
        scheduledAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, scheduledInSome)
      }
      if(scheduledInNone is Optional.Present<*>) {
        writer.name("scheduledIn_none")
        scheduledAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, scheduledInNone)
      }
  }

  /**
   * Writes BotWhereInput with the same read-then-write layout as the achievement filter. It adds
   * name, nameAlt, difficultyLevel, biography and six image fields, and nests through index 6 for
   * AND, OR and NOT and index 7 for documentInStages.
   */
  private fun writeUserFilter(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Any
  ): Unit {
    val _value = value as BotWhereInput
    // These three adapters are again fetched once and reused. imageAdapter here serves six keys:
    // avatar, avatarAlt, image, imageAlt, closeUpImage and closeUpImageAlt.
    val scheduledAdapter = GraphQlInputAdapter.ScheduledVariant
      
      
    val userAdapter = GraphQlInputAdapter.UserVariant
      
      
    val imageAdapter = Companion.imageWhereInput
      
      
    val search = _value._search
      
      
    val and = _value.AND
      
      
    val or = _value.OR
      
      
    val not = _value.NOT
      
      
    val documentInStagesEvery = _value.documentInStages_every
      
      
    val documentInStagesSome = _value.documentInStages_some
      
      
    val documentInStagesNone = _value.documentInStages_none
      
      
    val publishedAt = _value.publishedAt
      
      
    val publishedAtNot = _value.publishedAt_not
      
      
    val publishedAtIn = _value.publishedAt_in
      
      
    val publishedAtNotIn = _value.publishedAt_not_in
      
      
    val publishedAtLt = _value.publishedAt_lt
      
      
    val publishedAtLte = _value.publishedAt_lte
      
      
    val publishedAtGt = _value.publishedAt_gt
      
      
    val publishedAtGte = _value.publishedAt_gte
      
      
    val updatedAt = _value.updatedAt
      
      
    val updatedAtNot = _value.updatedAt_not
      
      
    val updatedAtIn = _value.updatedAt_in
      
      
    val updatedAtNotIn = _value.updatedAt_not_in
      
      
    val updatedAtLt = _value.updatedAt_lt
      
      
    val updatedAtLte = _value.updatedAt_lte
      
      
    val updatedAtGt = _value.updatedAt_gt
      
      
    val updatedAtGte = _value.updatedAt_gte
      
      
    val createdAt = _value.createdAt
      
      
    val createdAtNot = _value.createdAt_not
      
      
    val createdAtIn = _value.createdAt_in
      
      
    val createdAtNotIn = _value.createdAt_not_in
      
      
    val createdAtLt = _value.createdAt_lt
      
      
    val createdAtLte = _value.createdAt_lte
      
      
    val createdAtGt = _value.createdAt_gt
      
      
    val createdAtGte = _value.createdAt_gte
      
      
    val id = _value.id
      
      
    val idNot = _value.id_not
      
      
    val idIn = _value.id_in
      
      
    val idNotIn = _value.id_not_in
      
      
    val idContains = _value.id_contains
      
      
    val idNotContains = _value.id_not_contains
      
      
    val idStartsWith = _value.id_starts_with
      
      
    val idNotStartsWith = _value.id_not_starts_with
      
      
    val idEndsWith = _value.id_ends_with
      
      
    val idNotEndsWith = _value.id_not_ends_with
      
      
    // The local named `name` does not interfere with the writer.name(...) calls below, because
    // those are member calls on writer, not references to this local.
    val name = _value.name
      
      
    val nameNot = _value.name_not
      
      
    val nameIn = _value.name_in
      
      
    val nameNotIn = _value.name_not_in
      
      
    val nameContains = _value.name_contains
      
      
    val nameNotContains = _value.name_not_contains
      
      
    val nameStartsWith = _value.name_starts_with
      
      
    val nameNotStartsWith = _value.name_not_starts_with
      
      
    val nameEndsWith = _value.name_ends_with
      
      
    val nameNotEndsWith = _value.name_not_ends_with
      
      
    // nameAlt repeats the ten string operators of name under keys prefixed "nameAlt".
    val nameAlt = _value.nameAlt
      
      
    val nameAltNot = _value.nameAlt_not
      
      
    val nameAltIn = _value.nameAlt_in
      
      
    val nameAltNotIn = _value.nameAlt_not_in
      
      
    val nameAltContains = _value.nameAlt_contains
      
      
    val nameAltNotContains = _value.nameAlt_not_contains
      
      
    val nameAltStartsWith = _value.nameAlt_starts_with
      
      
    val nameAltNotStartsWith = _value.nameAlt_not_starts_with
      
      
    val nameAltEndsWith = _value.nameAlt_ends_with
      
      
    val nameAltNotEndsWith = _value.nameAlt_not_ends_with
      
      
    // difficultyLevel takes the eight comparison operators and is sent as integers, like
    // identifier in the achievement filter.
    val difficultyLevel = _value.difficultyLevel
      
      
    val difficultyLevelNot = _value.difficultyLevel_not
      
      
    val difficultyLevelIn = _value.difficultyLevel_in
      
      
    val difficultyLevelNotIn = _value.difficultyLevel_not_in
      
      
    val difficultyLevelLt = _value.difficultyLevel_lt
      
      
    val difficultyLevelLte = _value.difficultyLevel_lte
      
      
    val difficultyLevelGt = _value.difficultyLevel_gt
      
      
    val difficultyLevelGte = _value.difficultyLevel_gte
      
      
    val description = _value.description
      
      
    val descriptionNot = _value.description_not
      
      
    val descriptionIn = _value.description_in
      
      
    val descriptionNotIn = _value.description_not_in
      
      
    val descriptionContains = _value.description_contains
      
      
    val descriptionNotContains = _value.description_not_contains
      
      
    val descriptionStartsWith = _value.description_starts_with
      
      
    val descriptionNotStartsWith = _value.description_not_starts_with
      
      
    val descriptionEndsWith = _value.description_ends_with
      
      
    val descriptionNotEndsWith = _value.description_not_ends_with
      
      
    // biography uses the full ten-operator string set.
    val biography = _value.biography
      
      
    val biographyNot = _value.biography_not
      
      
    val biographyIn = _value.biography_in
      
      
    val biographyNotIn = _value.biography_not_in
      
      
    val biographyContains = _value.biography_contains
      
      
    val biographyNotContains = _value.biography_not_contains
      
      
    val biographyStartsWith = _value.biography_starts_with
      
      
    val biographyNotStartsWith = _value.biography_not_starts_with
      
      
    val biographyEndsWith = _value.biography_ends_with
      
      
    val biographyNotEndsWith = _value.biography_not_ends_with
      
      
    val enabled = _value.enabled
      
      
    val enabledNot = _value.enabled_not
      
      
    val publishedBy = _value.publishedBy
      
      
    val updatedBy = _value.updatedBy
      
      
    val createdBy = _value.createdBy
      
      
    // The six image fields are all nested image filters and are written through the shared
    // imageAdapter.
    val avatar = _value.avatar
      
      
    val avatarAlt = _value.avatarAlt
      
      
    val image = _value.image
      
      
    val imageAlt = _value.imageAlt
      
      
    val closeUpImage = _value.closeUpImage
      
      
    val closeUpImageAlt = _value.closeUpImageAlt
      
      
    val scheduledInEvery = _value.scheduledIn_every
      
      
    val scheduledInSome = _value.scheduledIn_some
      
      
    val scheduledInNone = _value.scheduledIn_none
      
      
      // The write order below is the read order above, so the keys come out in the same order as
      // the properties were listed.
      if(search is Optional.Present<*>) {
        writer.name("_search")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, search)
      }
      if(and is Optional.Present<*>) {
        writer.name("AND")
        // AND, OR and NOT recurse through index 6, so each element of these lists is written by
        // writeUserFilter again inside its own object.
        Companion.botWhereInput.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, and)
      }
      if(or is Optional.Present<*>) {
        writer.name("OR")
        Companion.botWhereInput.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, or)
      }
      if(not is Optional.Present<*>) {
        writer.name("NOT")
        Companion.botWhereInput.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, not)
      }
      if(documentInStagesEvery is Optional.Present<*>) {
        writer.name("documentInStages_every")
        // The bot filter's documentInStages keys go through index 7, a different instance from the
        // achievement filter's index 3.
        Companion.botStageFilter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, documentInStagesEvery)
      }
      if(documentInStagesSome is Optional.Present<*>) {
        writer.name("documentInStages_some")
        Companion.botStageFilter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, documentInStagesSome)
      }
      if(documentInStagesNone is Optional.Present<*>) {
        writer.name("documentInStages_none")
        Companion.botStageFilter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, documentInStagesNone)
      }
      if(publishedAt is Optional.Present<*>) {
        writer.name("publishedAt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAt)
      }
      if(publishedAtNot is Optional.Present<*>) {
        writer.name("publishedAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtNot)
      }
      if(publishedAtIn is Optional.Present<*>) {
        writer.name("publishedAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, publishedAtIn)
      }
      if(publishedAtNotIn is Optional.Present<*>) {
        writer.name("publishedAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, publishedAtNotIn)
      }
      if(publishedAtLt is Optional.Present<*>) {
        writer.name("publishedAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtLt)
      }
      if(publishedAtLte is Optional.Present<*>) {
        writer.name("publishedAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtLte)
      }
      if(publishedAtGt is Optional.Present<*>) {
        writer.name("publishedAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtGt)
      }
      if(publishedAtGte is Optional.Present<*>) {
        writer.name("publishedAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtGte)
      }
      if(updatedAt is Optional.Present<*>) {
        writer.name("updatedAt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAt)
      }
      if(updatedAtNot is Optional.Present<*>) {
        writer.name("updatedAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtNot)
      }
      if(updatedAtIn is Optional.Present<*>) {
        writer.name("updatedAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, updatedAtIn)
      }
      if(updatedAtNotIn is Optional.Present<*>) {
        writer.name("updatedAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, updatedAtNotIn)
      }
      if(updatedAtLt is Optional.Present<*>) {
        writer.name("updatedAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtLt)
      }
      if(updatedAtLte is Optional.Present<*>) {
        writer.name("updatedAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtLte)
      }
      if(updatedAtGt is Optional.Present<*>) {
        writer.name("updatedAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtGt)
      }
      if(updatedAtGte is Optional.Present<*>) {
        writer.name("updatedAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtGte)
      }
      if(createdAt is Optional.Present<*>) {
        writer.name("createdAt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAt)
      }
      if(createdAtNot is Optional.Present<*>) {
        writer.name("createdAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtNot)
      }
      if(createdAtIn is Optional.Present<*>) {
        writer.name("createdAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, createdAtIn)
      }
      if(createdAtNotIn is Optional.Present<*>) {
        writer.name("createdAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, createdAtNotIn)
      }
      if(createdAtLt is Optional.Present<*>) {
        writer.name("createdAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtLt)
      }
      if(createdAtLte is Optional.Present<*>) {
        writer.name("createdAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtLte)
      }
      if(createdAtGt is Optional.Present<*>) {
        writer.name("createdAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtGt)
      }
      if(createdAtGte is Optional.Present<*>) {
        writer.name("createdAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtGte)
      }
      if(id is Optional.Present<*>) {
        writer.name("id")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, id)
      }
      if(idNot is Optional.Present<*>) {
        writer.name("id_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idNot)
      }
      if(idIn is Optional.Present<*>) {
        writer.name("id_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, idIn)
      }
      if(idNotIn is Optional.Present<*>) {
        writer.name("id_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, idNotIn)
      }
      if(idContains is Optional.Present<*>) {
        writer.name("id_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idContains)
      }
      if(idNotContains is Optional.Present<*>) {
        writer.name("id_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idNotContains)
      }
      if(idStartsWith is Optional.Present<*>) {
        writer.name("id_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idStartsWith)
      }
      if(idNotStartsWith is Optional.Present<*>) {
        writer.name("id_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idNotStartsWith)
      }
      if(idEndsWith is Optional.Present<*>) {
        writer.name("id_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idEndsWith)
      }
      if(idNotEndsWith is Optional.Present<*>) {
        writer.name("id_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idNotEndsWith)
      }
      // name uses NullableStringAdapter for single values and list().nullable() for its _in pair,
      // the same as id.
      if(name is Optional.Present<*>) {
        writer.name("name")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, name)
      }
      if(nameNot is Optional.Present<*>) {
        writer.name("name_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameNot)
      }
      if(nameIn is Optional.Present<*>) {
        writer.name("name_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, nameIn)
      }
      if(nameNotIn is Optional.Present<*>) {
        writer.name("name_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, nameNotIn)
      }
      if(nameContains is Optional.Present<*>) {
        writer.name("name_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameContains)
      }
      if(nameNotContains is Optional.Present<*>) {
        writer.name("name_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameNotContains)
      }
      if(nameStartsWith is Optional.Present<*>) {
        writer.name("name_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameStartsWith)
      }
      if(nameNotStartsWith is Optional.Present<*>) {
        writer.name("name_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameNotStartsWith)
      }
      if(nameEndsWith is Optional.Present<*>) {
        writer.name("name_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameEndsWith)
      }
      if(nameNotEndsWith is Optional.Present<*>) {
        writer.name("name_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameNotEndsWith)
      }
      // nameAlt keys mirror the name block in the same operator order.
      if(nameAlt is Optional.Present<*>) {
        writer.name("nameAlt")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameAlt)
      }
      if(nameAltNot is Optional.Present<*>) {
        writer.name("nameAlt_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameAltNot)
      }
      if(nameAltIn is Optional.Present<*>) {
        writer.name("nameAlt_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, nameAltIn)
      }
      if(nameAltNotIn is Optional.Present<*>) {
        writer.name("nameAlt_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, nameAltNotIn)
      }
      if(nameAltContains is Optional.Present<*>) {
        writer.name("nameAlt_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameAltContains)
      }
      if(nameAltNotContains is Optional.Present<*>) {
        writer.name("nameAlt_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameAltNotContains)
      }
      if(nameAltStartsWith is Optional.Present<*>) {
        writer.name("nameAlt_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameAltStartsWith)
      }
      if(nameAltNotStartsWith is Optional.Present<*>) {
        writer.name("nameAlt_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameAltNotStartsWith)
      }
      if(nameAltEndsWith is Optional.Present<*>) {
        writer.name("nameAlt_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameAltEndsWith)
      }
      if(nameAltNotEndsWith is Optional.Present<*>) {
        writer.name("nameAlt_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameAltNotEndsWith)
      }
      if(difficultyLevel is Optional.Present<*>) {
        writer.name("difficultyLevel")
        // `difficultyLevel` and its comparisons use NullableIntAdapter.
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, difficultyLevel)
      }
      if(difficultyLevelNot is Optional.Present<*>) {
        writer.name("difficultyLevel_not")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, difficultyLevelNot)
      }
      if(difficultyLevelIn is Optional.Present<*>) {
        writer.name("difficultyLevel_in")
        // difficultyLevel_in and _not_in send arrays of nullable ints.
        NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, difficultyLevelIn)
      }
      if(difficultyLevelNotIn is Optional.Present<*>) {
        writer.name("difficultyLevel_not_in")
        NullableIntAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, difficultyLevelNotIn)
      }
      if(difficultyLevelLt is Optional.Present<*>) {
        // The range operators come out in the order lt, lte, gt, gte. difficultyLevel_gte =
        // Present(2) with difficultyLevel_lt = Present(5) writes difficultyLevel_lt: 5 first, then
        // difficultyLevel_gte: 2.
        writer.name("difficultyLevel_lt")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, difficultyLevelLt)
      }
      if(difficultyLevelLte is Optional.Present<*>) {
        writer.name("difficultyLevel_lte")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, difficultyLevelLte)
      }
      if(difficultyLevelGt is Optional.Present<*>) {
        writer.name("difficultyLevel_gt")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, difficultyLevelGt)
      }
      if(difficultyLevelGte is Optional.Present<*>) {
        writer.name("difficultyLevel_gte")
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, difficultyLevelGte)
      }
      if(description is Optional.Present<*>) {
        writer.name("description")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, description)
      }
      if(descriptionNot is Optional.Present<*>) {
        writer.name("description_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionNot)
      }
      if(descriptionIn is Optional.Present<*>) {
        writer.name("description_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, descriptionIn)
      }
      if(descriptionNotIn is Optional.Present<*>) {
        writer.name("description_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, descriptionNotIn)
      }
      if(descriptionContains is Optional.Present<*>) {
        writer.name("description_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionContains)
      }
      if(descriptionNotContains is Optional.Present<*>) {
        writer.name("description_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionNotContains)
      }
      if(descriptionStartsWith is Optional.Present<*>) {
        writer.name("description_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionStartsWith)
      }
      if(descriptionNotStartsWith is Optional.Present<*>) {
        writer.name("description_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionNotStartsWith)
      }
      if(descriptionEndsWith is Optional.Present<*>) {
        writer.name("description_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionEndsWith)
      }
      if(descriptionNotEndsWith is Optional.Present<*>) {
        writer.name("description_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionNotEndsWith)
      }
      // biography keys follow the same string operator order as description.
      if(biography is Optional.Present<*>) {
        writer.name("biography")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, biography)
      }
      if(biographyNot is Optional.Present<*>) {
        writer.name("biography_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, biographyNot)
      }
      if(biographyIn is Optional.Present<*>) {
        writer.name("biography_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, biographyIn)
      }
      if(biographyNotIn is Optional.Present<*>) {
        writer.name("biography_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, biographyNotIn)
      }
      if(biographyContains is Optional.Present<*>) {
        writer.name("biography_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, biographyContains)
      }
      if(biographyNotContains is Optional.Present<*>) {
        writer.name("biography_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, biographyNotContains)
      }
      if(biographyStartsWith is Optional.Present<*>) {
        writer.name("biography_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, biographyStartsWith)
      }
      if(biographyNotStartsWith is Optional.Present<*>) {
        writer.name("biography_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, biographyNotStartsWith)
      }
      if(biographyEndsWith is Optional.Present<*>) {
        writer.name("biography_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, biographyEndsWith)
      }
      if(biographyNotEndsWith is Optional.Present<*>) {
        writer.name("biography_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, biographyNotEndsWith)
      }
      if(enabled is Optional.Present<*>) {
        writer.name("enabled")
        NullableBooleanAdapter.present().writePresent(writer, customScalarAdapters, enabled)
      }
      if(enabledNot is Optional.Present<*>) {
        writer.name("enabled_not")
        NullableBooleanAdapter.present().writePresent(writer, customScalarAdapters, enabledNot)
      }
      if(publishedBy is Optional.Present<*>) {
        writer.name("publishedBy")
        // From here on, nested inputs are wrapped with `obj()` rather than with `obj(false)` as in the
        // achievement filter.
        userAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, publishedBy)
      }
      if(updatedBy is Optional.Present<*>) {
        writer.name("updatedBy")
        userAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, updatedBy)
      }
      if(createdBy is Optional.Present<*>) {
        writer.name("createdBy")
        userAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, createdBy)
      }
      if(avatar is Optional.Present<*>) {
        writer.name("avatar")
        // Each image key is written with obj() and nullable() around the shared image adapter.
        imageAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, avatar)
      }
      if(avatarAlt is Optional.Present<*>) {
        writer.name("avatarAlt")
        imageAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, avatarAlt)
      }
      if(image is Optional.Present<*>) {
        writer.name("image")
        imageAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, image)
      }
      if(imageAlt is Optional.Present<*>) {
        writer.name("imageAlt")
        imageAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, imageAlt)
      }
      if(closeUpImage is Optional.Present<*>) {
        writer.name("closeUpImage")
        imageAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, closeUpImage)
      }
      if(closeUpImageAlt is Optional.Present<*>) {
        writer.name("closeUpImageAlt")
        imageAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, closeUpImageAlt)
      }
      if(scheduledInEvery is Optional.Present<*>) {
        writer.name("scheduledIn_every")
        // scheduledIn keys here use obj(). The achievement and equipment filters pass false
        // explicitly to the same wrapper.
        scheduledAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, scheduledInEvery)
      }
      if(scheduledInSome is Optional.Present<*>) {
        writer.name("scheduledIn_some")
        scheduledAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, scheduledInSome)
      }
      if(scheduledInNone is Optional.Present<*>) {
        writer.name("scheduledIn_none")
        scheduledAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, scheduledInNone)
      }
  }

  /**
   * Writes ChallengeWhereInput in the same read-then-write layout. It adds startDate, endDate,
   * rules and badge fields and nests through index 11 for AND, OR and NOT, index 12 for stages,
   * index 8 for rules, index 5 for badge and index 10 for type.
   */
  private fun writeContentFilter(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Any
  ): Unit {
    val _value = value as ChallengeWhereInput
    val scheduledAdapter = GraphQlInputAdapter.ScheduledVariant
      
      
    val userAdapter = GraphQlInputAdapter.UserVariant
      
      
    val search = _value._search
      
      
    val and = _value.AND
      
      
    val or = _value.OR
      
      
    val not = _value.NOT
      
      
    val documentInStagesEvery = _value.documentInStages_every
      
      
    val documentInStagesSome = _value.documentInStages_some
      
      
    val documentInStagesNone = _value.documentInStages_none
      
      
    val publishedAt = _value.publishedAt
      
      
    val publishedAtNot = _value.publishedAt_not
      
      
    val publishedAtIn = _value.publishedAt_in
      
      
    val publishedAtNotIn = _value.publishedAt_not_in
      
      
    val publishedAtLt = _value.publishedAt_lt
      
      
    val publishedAtLte = _value.publishedAt_lte
      
      
    val publishedAtGt = _value.publishedAt_gt
      
      
    val publishedAtGte = _value.publishedAt_gte
      
      
    val updatedAt = _value.updatedAt
      
      
    val updatedAtNot = _value.updatedAt_not
      
      
    val updatedAtIn = _value.updatedAt_in
      
      
    val updatedAtNotIn = _value.updatedAt_not_in
      
      
    val updatedAtLt = _value.updatedAt_lt
      
      
    val updatedAtLte = _value.updatedAt_lte
      
      
    val updatedAtGt = _value.updatedAt_gt
      
      
    val updatedAtGte = _value.updatedAt_gte
      
      
    val createdAt = _value.createdAt
      
      
    val createdAtNot = _value.createdAt_not
      
      
    val createdAtIn = _value.createdAt_in
      
      
    val createdAtNotIn = _value.createdAt_not_in
      
      
    val createdAtLt = _value.createdAt_lt
      
      
    val createdAtLte = _value.createdAt_lte
      
      
    val createdAtGt = _value.createdAt_gt
      
      
    val createdAtGte = _value.createdAt_gte
      
      
    val id = _value.id
      
      
    val idNot = _value.id_not
      
      
    val idIn = _value.id_in
      
      
    val idNotIn = _value.id_not_in
      
      
    val idContains = _value.id_contains
      
      
    val idNotContains = _value.id_not_contains
      
      
    val idStartsWith = _value.id_starts_with
      
      
    val idNotStartsWith = _value.id_not_starts_with
      
      
    val idEndsWith = _value.id_ends_with
      
      
    val idNotEndsWith = _value.id_not_ends_with
      
      
    val title = _value.title
      
      
    val titleNot = _value.title_not
      
      
    val titleIn = _value.title_in
      
      
    val titleNotIn = _value.title_not_in
      
      
    val titleContains = _value.title_contains
      
      
    val titleNotContains = _value.title_not_contains
      
      
    val titleStartsWith = _value.title_starts_with
      
      
    val titleNotStartsWith = _value.title_not_starts_with
      
      
    val titleEndsWith = _value.title_ends_with
      
      
    val titleNotEndsWith = _value.title_not_ends_with
      
      
    // In this filter, identifier has the string operator set, with contains, starts_with and
    // ends_with, rather than the integer comparisons it has in the achievement filter.
    val identifier = _value.identifier
      
      
    val identifierNot = _value.identifier_not
      
      
    val identifierIn = _value.identifier_in
      
      
    val identifierNotIn = _value.identifier_not_in
      
      
    val identifierContains = _value.identifier_contains
      
      
    val identifierNotContains = _value.identifier_not_contains
      
      
    val identifierStartsWith = _value.identifier_starts_with
      
      
    val identifierNotStartsWith = _value.identifier_not_starts_with
      
      
    val identifierEndsWith = _value.identifier_ends_with
      
      
    val identifierNotEndsWith = _value.identifier_not_ends_with
      
      
    val description = _value.description
      
      
    val descriptionNot = _value.description_not
      
      
    val descriptionIn = _value.description_in
      
      
    val descriptionNotIn = _value.description_not_in
      
      
    val descriptionContains = _value.description_contains
      
      
    val descriptionNotContains = _value.description_not_contains
      
      
    val descriptionStartsWith = _value.description_starts_with
      
      
    val descriptionNotStartsWith = _value.description_not_starts_with
      
      
    val descriptionEndsWith = _value.description_ends_with
      
      
    val descriptionNotEndsWith = _value.description_not_ends_with
      
      
    // startDate and endDate each carry the eight timestamp operators and are written with
    // NullableAnyAdapter.
    val startDate = _value.startDate
      
      
    val startDateNot = _value.startDate_not
      
      
    val startDateIn = _value.startDate_in
      
      
    val startDateNotIn = _value.startDate_not_in
      
      
    val startDateLt = _value.startDate_lt
      
      
    val startDateLte = _value.startDate_lte
      
      
    val startDateGt = _value.startDate_gt
      
      
    val startDateGte = _value.startDate_gte
      
      
    val endDate = _value.endDate
      
      
    val endDateNot = _value.endDate_not
      
      
    val endDateIn = _value.endDate_in
      
      
    val endDateNotIn = _value.endDate_not_in
      
      
    val endDateLt = _value.endDate_lt
      
      
    val endDateLte = _value.endDate_lte
      
      
    val endDateGt = _value.endDate_gt
      
      
    val endDateGte = _value.endDate_gte
      
      
    // The three rules keys are nested single objects written through index 8.
    val rulesEvery = _value.rules_every
      
      
    val rulesSome = _value.rules_some
      
      
    val rulesNone = _value.rules_none
      
      
    val publishedBy = _value.publishedBy
      
      
    val updatedBy = _value.updatedBy
      
      
    val createdBy = _value.createdBy
      
      
    // imageAdapter is fetched here, after the user fields, but it is only a local read, so where
    // it sits has no effect on the output.
    val imageAdapter = Companion.imageWhereInput
      
      
    val badgeMarketingImage = _value.badgeMarketingImage
      
      
    val image = _value.image
      
      
    val badge = _value.badge
      
      
    val type = _value.type
      
      
    val typeNot = _value.type_not
      
      
    val typeIn = _value.type_in
      
      
    val typeNotIn = _value.type_not_in
      
      
    val scheduledInEvery = _value.scheduledIn_every
      
      
    val scheduledInSome = _value.scheduledIn_some
      
      
    val scheduledInNone = _value.scheduledIn_none
      
      
      if(search is Optional.Present<*>) {
        writer.name("_search")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, search)
      }
      if(and is Optional.Present<*>) {
        writer.name("AND")
        // AND, OR and NOT recurse through index 11, re-entering this method for every element of
        // each list.
        Companion.challengeWhereInput.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, and)
      }
      if(or is Optional.Present<*>) {
        writer.name("OR")
        Companion.challengeWhereInput.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, or)
      }
      if(not is Optional.Present<*>) {
        writer.name("NOT")
        Companion.challengeWhereInput.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, not)
      }
      if(documentInStagesEvery is Optional.Present<*>) {
        writer.name("documentInStages_every")
        // The challenge filter's stage keys use index 12.
        Companion.challengeStageFilter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, documentInStagesEvery)
      }
      if(documentInStagesSome is Optional.Present<*>) {
        writer.name("documentInStages_some")
        Companion.challengeStageFilter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, documentInStagesSome)
      }
      if(documentInStagesNone is Optional.Present<*>) {
        writer.name("documentInStages_none")
        Companion.challengeStageFilter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, documentInStagesNone)
      }
      if(publishedAt is Optional.Present<*>) {
        writer.name("publishedAt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAt)
      }
      if(publishedAtNot is Optional.Present<*>) {
        writer.name("publishedAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtNot)
      }
      if(publishedAtIn is Optional.Present<*>) {
        writer.name("publishedAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, publishedAtIn)
      }
      if(publishedAtNotIn is Optional.Present<*>) {
        writer.name("publishedAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, publishedAtNotIn)
      }
      if(publishedAtLt is Optional.Present<*>) {
        writer.name("publishedAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtLt)
      }
      if(publishedAtLte is Optional.Present<*>) {
        writer.name("publishedAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtLte)
      }
      if(publishedAtGt is Optional.Present<*>) {
        writer.name("publishedAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtGt)
      }
      if(publishedAtGte is Optional.Present<*>) {
        writer.name("publishedAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtGte)
      }
      if(updatedAt is Optional.Present<*>) {
        writer.name("updatedAt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAt)
      }
      if(updatedAtNot is Optional.Present<*>) {
        writer.name("updatedAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtNot)
      }
      if(updatedAtIn is Optional.Present<*>) {
        writer.name("updatedAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, updatedAtIn)
      }
      if(updatedAtNotIn is Optional.Present<*>) {
        writer.name("updatedAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, updatedAtNotIn)
      }
      if(updatedAtLt is Optional.Present<*>) {
        writer.name("updatedAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtLt)
      }
      if(updatedAtLte is Optional.Present<*>) {
        writer.name("updatedAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtLte)
      }
      if(updatedAtGt is Optional.Present<*>) {
        writer.name("updatedAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtGt)
      }
      if(updatedAtGte is Optional.Present<*>) {
        writer.name("updatedAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtGte)
      }
      if(createdAt is Optional.Present<*>) {
        writer.name("createdAt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAt)
      }
      if(createdAtNot is Optional.Present<*>) {
        writer.name("createdAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtNot)
      }
      if(createdAtIn is Optional.Present<*>) {
        writer.name("createdAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, createdAtIn)
      }
      if(createdAtNotIn is Optional.Present<*>) {
        writer.name("createdAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, createdAtNotIn)
      }
      if(createdAtLt is Optional.Present<*>) {
        writer.name("createdAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtLt)
      }
      if(createdAtLte is Optional.Present<*>) {
        writer.name("createdAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtLte)
      }
      if(createdAtGt is Optional.Present<*>) {
        writer.name("createdAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtGt)
      }
      if(createdAtGte is Optional.Present<*>) {
        writer.name("createdAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtGte)
      }
      if(id is Optional.Present<*>) {
        writer.name("id")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, id)
      }
      if(idNot is Optional.Present<*>) {
        writer.name("id_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idNot)
      }
      if(idIn is Optional.Present<*>) {
        writer.name("id_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, idIn)
      }
      if(idNotIn is Optional.Present<*>) {
        writer.name("id_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, idNotIn)
      }
      if(idContains is Optional.Present<*>) {
        writer.name("id_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idContains)
      }
      if(idNotContains is Optional.Present<*>) {
        writer.name("id_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idNotContains)
      }
      if(idStartsWith is Optional.Present<*>) {
        writer.name("id_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idStartsWith)
      }
      if(idNotStartsWith is Optional.Present<*>) {
        writer.name("id_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idNotStartsWith)
      }
      if(idEndsWith is Optional.Present<*>) {
        writer.name("id_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idEndsWith)
      }
      if(idNotEndsWith is Optional.Present<*>) {
        writer.name("id_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idNotEndsWith)
      }
      if(title is Optional.Present<*>) {
        writer.name("title")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, title)
      }
      if(titleNot is Optional.Present<*>) {
        writer.name("title_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, titleNot)
      }
      if(titleIn is Optional.Present<*>) {
        writer.name("title_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, titleIn)
      }
      if(titleNotIn is Optional.Present<*>) {
        writer.name("title_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, titleNotIn)
      }
      if(titleContains is Optional.Present<*>) {
        writer.name("title_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, titleContains)
      }
      if(titleNotContains is Optional.Present<*>) {
        writer.name("title_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, titleNotContains)
      }
      if(titleStartsWith is Optional.Present<*>) {
        writer.name("title_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, titleStartsWith)
      }
      if(titleNotStartsWith is Optional.Present<*>) {
        writer.name("title_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, titleNotStartsWith)
      }
      if(titleEndsWith is Optional.Present<*>) {
        writer.name("title_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, titleEndsWith)
      }
      if(titleNotEndsWith is Optional.Present<*>) {
        writer.name("title_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, titleNotEndsWith)
      }
      // identifier is sent through NullableStringAdapter here. Code that builds both filters must
      // supply a string in this one and an int in the achievement one.
      if(identifier is Optional.Present<*>) {
        writer.name("identifier")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, identifier)
      }
      if(identifierNot is Optional.Present<*>) {
        writer.name("identifier_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, identifierNot)
      }
      if(identifierIn is Optional.Present<*>) {
        writer.name("identifier_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, identifierIn)
      }
      if(identifierNotIn is Optional.Present<*>) {
        writer.name("identifier_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, identifierNotIn)
      }
      // The substring operators for identifier exist only in this filter, and each writes one
      // nullable string.
      if(identifierContains is Optional.Present<*>) {
        writer.name("identifier_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, identifierContains)
      }
      if(identifierNotContains is Optional.Present<*>) {
        writer.name("identifier_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, identifierNotContains)
      }
      if(identifierStartsWith is Optional.Present<*>) {
        writer.name("identifier_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, identifierStartsWith)
      }
      if(identifierNotStartsWith is Optional.Present<*>) {
        writer.name("identifier_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, identifierNotStartsWith)
      }
      if(identifierEndsWith is Optional.Present<*>) {
        writer.name("identifier_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, identifierEndsWith)
      }
      if(identifierNotEndsWith is Optional.Present<*>) {
        writer.name("identifier_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, identifierNotEndsWith)
      }
      if(description is Optional.Present<*>) {
        writer.name("description")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, description)
      }
      if(descriptionNot is Optional.Present<*>) {
        writer.name("description_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionNot)
      }
      if(descriptionIn is Optional.Present<*>) {
        writer.name("description_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, descriptionIn)
      }
      if(descriptionNotIn is Optional.Present<*>) {
        writer.name("description_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, descriptionNotIn)
      }
      if(descriptionContains is Optional.Present<*>) {
        writer.name("description_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionContains)
      }
      if(descriptionNotContains is Optional.Present<*>) {
        writer.name("description_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionNotContains)
      }
      if(descriptionStartsWith is Optional.Present<*>) {
        writer.name("description_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionStartsWith)
      }
      if(descriptionNotStartsWith is Optional.Present<*>) {
        writer.name("description_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionNotStartsWith)
      }
      if(descriptionEndsWith is Optional.Present<*>) {
        writer.name("description_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionEndsWith)
      }
      if(descriptionNotEndsWith is Optional.Present<*>) {
        writer.name("description_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, descriptionNotEndsWith)
      }
      if(startDate is Optional.Present<*>) {
        writer.name("startDate")
        // The start and end dates use the same NullableAnyAdapter as the timestamp fields.
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, startDate)
      }
      if(startDateNot is Optional.Present<*>) {
        writer.name("startDate_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, startDateNot)
      }
      if(startDateIn is Optional.Present<*>) {
        writer.name("startDate_in")
        // startDate_in writes an array through NullableAnyAdapter.list(), so a list of two dates
        // becomes a two-element array.
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, startDateIn)
      }
      if(startDateNotIn is Optional.Present<*>) {
        writer.name("startDate_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, startDateNotIn)
      }
      if(startDateLt is Optional.Present<*>) {
        writer.name("startDate_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, startDateLt)
      }
      if(startDateLte is Optional.Present<*>) {
        writer.name("startDate_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, startDateLte)
      }
      if(startDateGt is Optional.Present<*>) {
        writer.name("startDate_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, startDateGt)
      }
      if(startDateGte is Optional.Present<*>) {
        writer.name("startDate_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, startDateGte)
      }
      // The endDate group is written after the whole startDate group. A range such as
      // startDate_gte with endDate_lt puts startDate_gte before endDate_lt in the output.
      if(endDate is Optional.Present<*>) {
        writer.name("endDate")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, endDate)
      }
      if(endDateNot is Optional.Present<*>) {
        writer.name("endDate_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, endDateNot)
      }
      if(endDateIn is Optional.Present<*>) {
        writer.name("endDate_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, endDateIn)
      }
      if(endDateNotIn is Optional.Present<*>) {
        writer.name("endDate_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, endDateNotIn)
      }
      // endDate_lt is written before endDate_gte because of the fixed check order, not because of
      // any ordering in the input.
      if(endDateLt is Optional.Present<*>) {
        writer.name("endDate_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, endDateLt)
      }
      if(endDateLte is Optional.Present<*>) {
        writer.name("endDate_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, endDateLte)
      }
      if(endDateGt is Optional.Present<*>) {
        writer.name("endDate_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, endDateGt)
      }
      if(endDateGte is Optional.Present<*>) {
        writer.name("endDate_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, endDateGte)
      }
      if(rulesEvery is Optional.Present<*>) {
        writer.name("rules_every")
        // rules_every, rules_some and rules_none each wrap index 8 in obj() and nullable().
        Companion.challengeRuleWhereInput.obj().nullable().present().writePresent(writer, customScalarAdapters, rulesEvery)
      }
      if(rulesSome is Optional.Present<*>) {
        writer.name("rules_some")
        Companion.challengeRuleWhereInput.obj().nullable().present().writePresent(writer, customScalarAdapters, rulesSome)
      }
      if(rulesNone is Optional.Present<*>) {
        writer.name("rules_none")
        Companion.challengeRuleWhereInput.obj().nullable().present().writePresent(writer, customScalarAdapters, rulesNone)
      }
      if(publishedBy is Optional.Present<*>) {
        writer.name("publishedBy")
        userAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, publishedBy)
      }
      if(updatedBy is Optional.Present<*>) {
        writer.name("updatedBy")
        userAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, updatedBy)
      }
      if(createdBy is Optional.Present<*>) {
        writer.name("createdBy")
        userAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, createdBy)
      }
      if(badgeMarketingImage is Optional.Present<*>) {
        writer.name("badgeMarketingImage")
        // badgeMarketingImage and image both go through the shared image adapter.
        imageAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, badgeMarketingImage)
      }
      if(image is Optional.Present<*>) {
        writer.name("image")
        imageAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, image)
      }
      if(badge is Optional.Present<*>) {
        writer.name("badge")
        // badge goes through index 5 rather than the image adapter, even though it sits among the
        // image fields.
        Companion.badgeWhereInput.obj().nullable().present().writePresent(writer, customScalarAdapters, badge)
      }
      if(type is Optional.Present<*>) {
        writer.name("type")
        // `type` here goes through the `ChallengeType` enum adapter at index 10, not the
        // `AchievementType` used by the achievement filter.
        Companion.challengeType.nullable().present().writePresent(writer, customScalarAdapters, type)
      }
      if(typeNot is Optional.Present<*>) {
        writer.name("type_not")
        Companion.challengeType.nullable().present().writePresent(writer, customScalarAdapters, typeNot)
      }
      if(typeIn is Optional.Present<*>) {
        writer.name("type_in")
        // type_in and type_not_in use ChallengeType with a nullable element layer and a nullable
        // list layer, the same nesting as the achievement filter uses with AchievementType.
        Companion.challengeType.nullable().list().nullable().present().writePresent(writer, customScalarAdapters, typeIn)
      }
      if(typeNotIn is Optional.Present<*>) {
        writer.name("type_not_in")
        Companion.challengeType.nullable().list().nullable().present().writePresent(writer, customScalarAdapters, typeNotIn)
      }
      if(scheduledInEvery is Optional.Present<*>) {
        writer.name("scheduledIn_every")
        // scheduledIn keys here use obj(), like the bot filter.
        scheduledAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, scheduledInEvery)
      }
      if(scheduledInSome is Optional.Present<*>) {
        writer.name("scheduledIn_some")
        scheduledAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, scheduledInSome)
      }
      if(scheduledInNone is Optional.Present<*>) {
        writer.name("scheduledIn_none")
        scheduledAdapter.obj().nullable().present().writePresent(writer, customScalarAdapters, scheduledInNone)
      }
  }

  /**
   * Writes EquipmentWhereInput. Unlike the other three filters, the model properties here are
   * camelCase while the keys written are the snake_case or underscore-prefixed names, so a
   * property and its key are linked only by the literal passed to writer.name. It nests through
   * index 16 for AND, OR and NOT and index 17 for stages.
   */
  private fun writeTagFilter(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Any
  ): Unit {
    val _value = value as EquipmentWhereInput
    val scheduledAdapter = GraphQlInputAdapter.ScheduledVariant
      
      
    val userAdapter = GraphQlInputAdapter.UserVariant
      
      
    val imageAdapter = Companion.imageWhereInput
      
      
    // `_value.search` is later written under the literal key "_search"; renaming the property does
    // not rename the key.
    val search = _value.search
      
      
    val and = _value.and
      
      
    val or = _value.or
      
      
    val not = _value.not
      
      
    // documentInStagesEvery is written under "documentInStages_every". The other camelCase
    // properties below map the same way, with an underscore before each operator suffix.
    val documentInStagesEvery = _value.documentInStagesEvery
      
      
    val documentInStagesSome = _value.documentInStagesSome
      
      
    val documentInStagesNone = _value.documentInStagesNone
      
      
    val publishedAt = _value.publishedAt
      
      
    val publishedAtNot = _value.publishedAtNot
      
      
    val publishedAtIn = _value.publishedAtIn
      
      
    val publishedAtNotIn = _value.publishedAtNotIn
      
      
    val publishedAtLt = _value.publishedAtLt
      
      
    val publishedAtLte = _value.publishedAtLte
      
      
    val publishedAtGt = _value.publishedAtGt
      
      
    val publishedAtGte = _value.publishedAtGte
      
      
    val updatedAt = _value.updatedAt
      
      
    val updatedAtNot = _value.updatedAtNot
      
      
    val updatedAtIn = _value.updatedAtIn
      
      
    val updatedAtNotIn = _value.updatedAtNotIn
      
      
    val updatedAtLt = _value.updatedAtLt
      
      
    val updatedAtLte = _value.updatedAtLte
      
      
    val updatedAtGt = _value.updatedAtGt
      
      
    val updatedAtGte = _value.updatedAtGte
      
      
    val createdAt = _value.createdAt
      
      
    val createdAtNot = _value.createdAtNot
      
      
    val createdAtIn = _value.createdAtIn
      
      
    val createdAtNotIn = _value.createdAtNotIn
      
      
    val createdAtLt = _value.createdAtLt
      
      
    val createdAtLte = _value.createdAtLte
      
      
    val createdAtGt = _value.createdAtGt
      
      
    val createdAtGte = _value.createdAtGte
      
      
    val id = _value.id
      
      
    val idNot = _value.idNot
      
      
    val idIn = _value.idIn
      
      
    val idNotIn = _value.idNotIn
      
      
    val idContains = _value.idContains
      
      
    val idNotContains = _value.idNotContains
      
      
    val idStartsWith = _value.idStartsWith
      
      
    val idNotStartsWith = _value.idNotStartsWith
      
      
    val idEndsWith = _value.idEndsWith
      
      
    val idNotEndsWith = _value.idNotEndsWith
      
      
    val name = _value.name
      
      
    val nameNot = _value.nameNot
      
      
    val nameIn = _value.nameIn
      
      
    val nameNotIn = _value.nameNotIn
      
      
    val nameContains = _value.nameContains
      
      
    val nameNotContains = _value.nameNotContains
      
      
    val nameStartsWith = _value.nameStartsWith
      
      
    val nameNotStartsWith = _value.nameNotStartsWith
      
      
    val nameEndsWith = _value.nameEndsWith
      
      
    val nameNotEndsWith = _value.nameNotEndsWith
      
      
    // upsell and upsellNot are the Boolean filters here.
    val upsell = _value.upsell
      
      
    val upsellNot = _value.upsellNot
      
      
    // filterTag carries the full ten-operator string set, mapped from camelCase properties to keys
    // such as "filterTag_not_starts_with".
    val filterTag = _value.filterTag
      
      
    val filterTagNot = _value.filterTagNot
      
      
    val filterTagIn = _value.filterTagIn
      
      
    val filterTagNotIn = _value.filterTagNotIn
      
      
    val filterTagContains = _value.filterTagContains
      
      
    val filterTagNotContains = _value.filterTagNotContains
      
      
    val filterTagStartsWith = _value.filterTagStartsWith
      
      
    val filterTagNotStartsWith = _value.filterTagNotStartsWith
      
      
    val filterTagEndsWith = _value.filterTagEndsWith
      
      
    val filterTagNotEndsWith = _value.filterTagNotEndsWith
      
      
    val publishedBy = _value.publishedBy
      
      
    val updatedBy = _value.updatedBy
      
      
    val createdBy = _value.createdBy
      
      
    val icon = _value.icon
      
      
    val scheduledInEvery = _value.scheduledInEvery
      
      
    val scheduledInSome = _value.scheduledInSome
      
      
    val scheduledInNone = _value.scheduledInNone
      
      
      if(search is Optional.Present<*>) {
        // The underscore key is restored here, because the model property had none.
        writer.name("_search")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, search)
      }
      if(and is Optional.Present<*>) {
        writer.name("AND")
        // AND, OR and NOT recurse through index 16, back into writeTagFilter inside each list
        // element's object.
        Companion.equipmentWhereInput.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, and)
      }
      if(or is Optional.Present<*>) {
        writer.name("OR")
        Companion.equipmentWhereInput.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, or)
      }
      if(not is Optional.Present<*>) {
        writer.name("NOT")
        Companion.equipmentWhereInput.obj(false).list().nullable().present().writePresent(writer, customScalarAdapters, not)
      }
      if(documentInStagesEvery is Optional.Present<*>) {
        writer.name("documentInStages_every")
        // The equipment stage keys go through index 17.
        Companion.equipmentStageFilter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, documentInStagesEvery)
      }
      if(documentInStagesSome is Optional.Present<*>) {
        writer.name("documentInStages_some")
        Companion.equipmentStageFilter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, documentInStagesSome)
      }
      if(documentInStagesNone is Optional.Present<*>) {
        writer.name("documentInStages_none")
        Companion.equipmentStageFilter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, documentInStagesNone)
      }
      if(publishedAt is Optional.Present<*>) {
        writer.name("publishedAt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAt)
      }
      if(publishedAtNot is Optional.Present<*>) {
        writer.name("publishedAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtNot)
      }
      if(publishedAtIn is Optional.Present<*>) {
        writer.name("publishedAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, publishedAtIn)
      }
      if(publishedAtNotIn is Optional.Present<*>) {
        writer.name("publishedAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, publishedAtNotIn)
      }
      if(publishedAtLt is Optional.Present<*>) {
        writer.name("publishedAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtLt)
      }
      if(publishedAtLte is Optional.Present<*>) {
        writer.name("publishedAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtLte)
      }
      if(publishedAtGt is Optional.Present<*>) {
        writer.name("publishedAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtGt)
      }
      if(publishedAtGte is Optional.Present<*>) {
        writer.name("publishedAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, publishedAtGte)
      }
      if(updatedAt is Optional.Present<*>) {
        writer.name("updatedAt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAt)
      }
      if(updatedAtNot is Optional.Present<*>) {
        writer.name("updatedAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtNot)
      }
      if(updatedAtIn is Optional.Present<*>) {
        writer.name("updatedAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, updatedAtIn)
      }
      if(updatedAtNotIn is Optional.Present<*>) {
        writer.name("updatedAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, updatedAtNotIn)
      }
      if(updatedAtLt is Optional.Present<*>) {
        writer.name("updatedAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtLt)
      }
      if(updatedAtLte is Optional.Present<*>) {
        writer.name("updatedAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtLte)
      }
      if(updatedAtGt is Optional.Present<*>) {
        writer.name("updatedAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtGt)
      }
      if(updatedAtGte is Optional.Present<*>) {
        writer.name("updatedAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, updatedAtGte)
      }
      if(createdAt is Optional.Present<*>) {
        writer.name("createdAt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAt)
      }
      if(createdAtNot is Optional.Present<*>) {
        writer.name("createdAt_not")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtNot)
      }
      if(createdAtIn is Optional.Present<*>) {
        writer.name("createdAt_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, createdAtIn)
      }
      if(createdAtNotIn is Optional.Present<*>) {
        writer.name("createdAt_not_in")
        NullableAnyAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, createdAtNotIn)
      }
      if(createdAtLt is Optional.Present<*>) {
        writer.name("createdAt_lt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtLt)
      }
      if(createdAtLte is Optional.Present<*>) {
        writer.name("createdAt_lte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtLte)
      }
      if(createdAtGt is Optional.Present<*>) {
        writer.name("createdAt_gt")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtGt)
      }
      if(createdAtGte is Optional.Present<*>) {
        writer.name("createdAt_gte")
        NullableAnyAdapter.present().writePresent(writer, customScalarAdapters, createdAtGte)
      }
      if(id is Optional.Present<*>) {
        writer.name("id")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, id)
      }
      if(idNot is Optional.Present<*>) {
        writer.name("id_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idNot)
      }
      if(idIn is Optional.Present<*>) {
        writer.name("id_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, idIn)
      }
      if(idNotIn is Optional.Present<*>) {
        writer.name("id_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, idNotIn)
      }
      if(idContains is Optional.Present<*>) {
        writer.name("id_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idContains)
      }
      if(idNotContains is Optional.Present<*>) {
        writer.name("id_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idNotContains)
      }
      if(idStartsWith is Optional.Present<*>) {
        writer.name("id_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idStartsWith)
      }
      if(idNotStartsWith is Optional.Present<*>) {
        writer.name("id_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idNotStartsWith)
      }
      if(idEndsWith is Optional.Present<*>) {
        writer.name("id_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idEndsWith)
      }
      if(idNotEndsWith is Optional.Present<*>) {
        writer.name("id_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, idNotEndsWith)
      }
      if(name is Optional.Present<*>) {
        writer.name("name")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, name)
      }
      if(nameNot is Optional.Present<*>) {
        writer.name("name_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameNot)
      }
      if(nameIn is Optional.Present<*>) {
        writer.name("name_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, nameIn)
      }
      if(nameNotIn is Optional.Present<*>) {
        writer.name("name_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, nameNotIn)
      }
      if(nameContains is Optional.Present<*>) {
        writer.name("name_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameContains)
      }
      if(nameNotContains is Optional.Present<*>) {
        writer.name("name_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameNotContains)
      }
      if(nameStartsWith is Optional.Present<*>) {
        writer.name("name_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameStartsWith)
      }
      if(nameNotStartsWith is Optional.Present<*>) {
        writer.name("name_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameNotStartsWith)
      }
      if(nameEndsWith is Optional.Present<*>) {
        writer.name("name_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameEndsWith)
      }
      if(nameNotEndsWith is Optional.Present<*>) {
        writer.name("name_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, nameNotEndsWith)
      }
      if(upsell is Optional.Present<*>) {
        writer.name("upsell")
        // `upsell` and `upsell_not` use NullableBooleanAdapter.
        NullableBooleanAdapter.present().writePresent(writer, customScalarAdapters, upsell)
      }
      if(upsellNot is Optional.Present<*>) {
        writer.name("upsell_not")
        NullableBooleanAdapter.present().writePresent(writer, customScalarAdapters, upsellNot)
      }
      // filterTag keys come after upsell and before the user fields, in the same order as the
      // locals were read.
      if(filterTag is Optional.Present<*>) {
        writer.name("filterTag")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, filterTag)
      }
      if(filterTagNot is Optional.Present<*>) {
        writer.name("filterTag_not")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, filterTagNot)
      }
      if(filterTagIn is Optional.Present<*>) {
        writer.name("filterTag_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, filterTagIn)
      }
      if(filterTagNotIn is Optional.Present<*>) {
        writer.name("filterTag_not_in")
        NullableStringAdapter.list().nullable().present().writePresent(writer, customScalarAdapters, filterTagNotIn)
      }
      if(filterTagContains is Optional.Present<*>) {
        writer.name("filterTag_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, filterTagContains)
      }
      if(filterTagNotContains is Optional.Present<*>) {
        writer.name("filterTag_not_contains")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, filterTagNotContains)
      }
      if(filterTagStartsWith is Optional.Present<*>) {
        writer.name("filterTag_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, filterTagStartsWith)
      }
      if(filterTagNotStartsWith is Optional.Present<*>) {
        writer.name("filterTag_not_starts_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, filterTagNotStartsWith)
      }
      if(filterTagEndsWith is Optional.Present<*>) {
        writer.name("filterTag_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, filterTagEndsWith)
      }
      if(filterTagNotEndsWith is Optional.Present<*>) {
        writer.name("filterTag_not_ends_with")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, filterTagNotEndsWith)
      }
      if(publishedBy is Optional.Present<*>) {
        writer.name("publishedBy")
        // The user fields use obj(false) here, matching the achievement filter rather than the bot
        // and challenge filters.
        userAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, publishedBy)
      }
      if(updatedBy is Optional.Present<*>) {
        writer.name("updatedBy")
        userAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, updatedBy)
      }
      if(createdBy is Optional.Present<*>) {
        writer.name("createdBy")
        userAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, createdBy)
      }
      if(icon is Optional.Present<*>) {
        writer.name("icon")
        // icon is the only image field in this filter and goes through the shared image adapter.
        imageAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, icon)
      }
      if(scheduledInEvery is Optional.Present<*>) {
        writer.name("scheduledIn_every")
        scheduledAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, scheduledInEvery)
      }
      if(scheduledInSome is Optional.Present<*>) {
        writer.name("scheduledIn_some")
        scheduledAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, scheduledInSome)
      }
      if(scheduledInNone is Optional.Present<*>) {
        writer.name("scheduledIn_none")
        scheduledAdapter.obj(false).nullable().present().writePresent(writer, customScalarAdapters, scheduledInNone)
      }
  }

  /**
   * Writes a ScalarValue as its rawValue string; a value of another type fails the cast.
   */
  private fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any): Unit {
    val _value = value as ScalarValue
    writer.value(_value.rawValue)
  }

  /**
   * Writes up to three keys for PathWhereUniqueInput, each skipped when Absent. With recordId =
   * Present("x") and the other two Absent, the only pair written is id: "x".
   */
  private fun writeIdentifierInput(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Any
  ): Unit {
    val _value = value as PathWhereUniqueInput
    val identifier = _value.identifier
      
      
    val legacyId = _value.legacyId
      
      
    // The model's `id` is held in recordId, and the key written for it is "id".
    val recordId = _value.id
      
      
      // Keys come out as id, legacyId, identifier, the reverse of the order the locals were read.
      if(recordId is Optional.Present<*>) {
        writer.name("id")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, recordId)
      }
      if(legacyId is Optional.Present<*>) {
        writer.name("legacyId")
        NullableStringAdapter.present().writePresent(writer, customScalarAdapters, legacyId)
      }
      if(identifier is Optional.Present<*>) {
        writer.name("identifier")
        // `identifier` uses NullableIntAdapter, while `id` and `legacyId` use NullableStringAdapter.
        NullableIntAdapter.present().writePresent(writer, customScalarAdapters, identifier)
      }
  }

  private
      /**
       * Writes the `PathOrderByInput` enum as its `rawValue` string.
       */
      fun writeWrappedValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any): Unit
      {
    // Another enum type handed to this index fails this cast with ClassCastException.
    val _value = value as PathOrderByInput
    writer.value(_value.rawValue)
  }

  /**
   * Decoding switches on the same index as toJson. The result is typed Any, so a caller casts it
   * back to the enum type that matches the instance it used.
   */
  override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    // Enum values are read as a non-null string; input types cannot be read
    return when(this.index) {
      0 -> {
        // StringAdapter consumes one string token from the reader. A JSON null makes the read fail
        // instead of returning null, so these branches do not produce null.
        val rawValue = StringAdapter.fromJson(reader, customScalarAdapters) as String
        // safeValueOf on the enum maps the raw string back to a constant. BotDifficulty further
        // down instead uses Kotlin's built-in valueOf.
        AchievementOrderByInput.safeValueOf(rawValue)
        }
      1 -> {
        val rawValue = StringAdapter.fromJson(reader, customScalarAdapters) as String
        AchievementType.safeValueOf(rawValue)
        }
      // Input-object indices throw with the same message, 2 through 8 here and more below, and
      // they do not read from the reader first, so the pending token is left unread.
      2 -> throw IllegalStateException("Input type used in output position")
      3 -> throw IllegalStateException("Input type used in output position")
      4 -> throw IllegalStateException("Input type used in output position")
      5 -> throw IllegalStateException("Input type used in output position")
      6 -> throw IllegalStateException("Input type used in output position")
      7 -> throw IllegalStateException("Input type used in output position")
      8 -> throw IllegalStateException("Input type used in output position")
      9 -> {
        val rawValue = StringAdapter.fromJson(reader, customScalarAdapters) as String
        ChallengeOrderByInput.safeValueOf(rawValue)
        }
      10 -> {
        val rawValue = StringAdapter.fromJson(reader, customScalarAdapters) as String
        ChallengeType.safeValueOf(rawValue)
        }
      // Indices 11 to 14 are input objects as well and throw the same IllegalStateException.
      11 -> throw IllegalStateException("Input type used in output position")
      12 -> throw IllegalStateException("Input type used in output position")
      13 -> throw IllegalStateException("Input type used in output position")
      14 -> throw IllegalStateException("Input type used in output position")
      15 -> {
        val rawValue = StringAdapter.fromJson(reader, customScalarAdapters) as String
        DeviceOutput.safeValueOf(rawValue)
        }
      16 -> throw IllegalStateException("Input type used in output position")
      17 -> throw IllegalStateException("Input type used in output position")
      18 -> {
        val rawValue = StringAdapter.fromJson(reader, customScalarAdapters) as String
        // Kotlin's enum valueOf matches the constant name exactly and throws
        // IllegalArgumentException for any other string. This mirrors toJson writing `name` for
        // index 18, but a string that differs only in case from every constant fails here.
        BotDifficulty.valueOf(rawValue)
        }
      19 -> {
        val rawValue = StringAdapter.fromJson(reader, customScalarAdapters) as String
        ExperimentalFeatures.safeValueOf(rawValue)
        }
      20 -> throw IllegalStateException("Input type used in output position")
      21 -> {
        val rawValue = StringAdapter.fromJson(reader, customScalarAdapters) as String
        HardwareType.safeValueOf(rawValue)
        }
      22 -> throw IllegalStateException("Input type used in output position")
      23 -> {
        val rawValue = StringAdapter.fromJson(reader, customScalarAdapters) as String
        Platform.safeValueOf(rawValue)
        }
      24 -> throw IllegalStateException("Input type used in output position")
      25 -> throw IllegalStateException("Input type used in output position")
      26 -> {
        val rawValue = StringAdapter.fromJson(reader, customScalarAdapters) as String
        // PathOrderByInput is read back through safeValueOf; toJson writes it through
        // writeWrappedValue, using its rawValue.
        PathOrderByInput.safeValueOf(rawValue)
        }
      27 -> throw IllegalStateException("Input type used in output position")
      28 -> {
        val rawValue = StringAdapter.fromJson(reader, customScalarAdapters) as String
        // ScalarValue decodes the same way as the other enum-style indices, mirroring writeValue.
        ScalarValue.safeValueOf(rawValue)
        }
      else -> {
        // As in `toJson`, any index other than 0..28 is read as `AppComponent`.
        val rawValue = StringAdapter.fromJson(reader, customScalarAdapters) as String
        AppComponent.safeValueOf(rawValue)
        }
      }
  }

  /**
   * Shared singleton adapters. The number passed to each one is what `toJson` and `fromJson` switch on, so
   * adding a type requires a new index, a new branch in both methods, and a new constant here.
   */
  companion object {
    /** A promo card's personalization platforms: the backend's raw strings (app.promo). */
    @JvmField
    val platform: Adapter<String> = StringAdapter

    @JvmField
    val achievementOrderByInput: InputObjectAdapter = InputObjectAdapter(0)

    @JvmField
    val achievementType: InputObjectAdapter = InputObjectAdapter(1)

    /**
     * Index 2 serves both top-level achievement filters and their own nested AND, OR and NOT
     * lists.
     */
    @JvmField
    val achievementWhereInput: InputObjectAdapter = InputObjectAdapter(2)

    @JvmField
    val achievementStageFilter: InputObjectAdapter = InputObjectAdapter(3)

    /**
     * All four filter writers read this instance into their local imageAdapter, so it handles
     * every nested image field in this class.
     */
    @JvmField
    val imageWhereInput: InputObjectAdapter = InputObjectAdapter(4)

    @JvmField
    val badgeWhereInput: InputObjectAdapter = InputObjectAdapter(5)

    /**
     * Index 6 is used by the bot filter's AND, OR and NOT lists as well as by top-level callers.
     */
    @JvmField
    val botWhereInput: InputObjectAdapter = InputObjectAdapter(6)

    @JvmField
    val botStageFilter: InputObjectAdapter = InputObjectAdapter(7)

    @JvmField
    val challengeRuleWhereInput: InputObjectAdapter = InputObjectAdapter(8)

    @JvmField
    val challengeOrderByInput: InputObjectAdapter = InputObjectAdapter(9)

    /**
     * Index 10 is used by the challenge filter's four type keys as well as for standalone
     * ChallengeType variables.
     */
    @JvmField
    val challengeType: InputObjectAdapter = InputObjectAdapter(10)

    /**
     * Index 11 is the instance the challenge filter recurses through.
     */
    @JvmField
    val challengeWhereInput: InputObjectAdapter = InputObjectAdapter(11)

    @JvmField
    val challengeStageFilter: InputObjectAdapter = InputObjectAdapter(12)

    @JvmField
    val courseListWhereUniqueInput: InputObjectAdapter = InputObjectAdapter(13)

    @JvmField
    val createUserProfileInput: InputObjectAdapter = InputObjectAdapter(14)

    @JvmField
    val deviceOutput: InputObjectAdapter = InputObjectAdapter(15)

    /**
     * Index 16 is the instance the equipment filter recurses through.
     */
    @JvmField
    val equipmentWhereInput: InputObjectAdapter = InputObjectAdapter(16)

    @JvmField
    val equipmentStageFilter: InputObjectAdapter = InputObjectAdapter(17)

    /**
     * The OpponentSessionInput branch uses this instance for its botDifficulty field, so both
     * encode by constant name.
     */
    @JvmField
    val botDifficulty: InputObjectAdapter = InputObjectAdapter(18)

    @JvmField
    val experimentalFeatures: InputObjectAdapter = InputObjectAdapter(19)

    /**
     * Index 20 casts to GuestSessionInput in toJson.
     */
    @JvmField
    val drillDataInput: InputObjectAdapter = InputObjectAdapter(20)

    @JvmField
    val hardwareType: InputObjectAdapter = InputObjectAdapter(21)

    @JvmField
    val linkSubscriptionInput: InputObjectAdapter = InputObjectAdapter(22)

    /**
     * Index 20 casts to GuestSessionInput in toJson.
     */
    @JvmField
    val mobilePlatform: InputObjectAdapter = InputObjectAdapter(23)

    @JvmField
    val opponentSessionInput: InputObjectAdapter = InputObjectAdapter(24)

    /**
     * Index 25 casts to PartnerSessionInput in toJson.
     */
    @JvmField
    val userSessionInput: InputObjectAdapter = InputObjectAdapter(25)

    /**
     * Index 26 writes through writeWrappedValue and reads through PathOrderByInput.safeValueOf.
     */
    @JvmField
    val pathOrderByInput: InputObjectAdapter = InputObjectAdapter(26)

    /**
     * Index 27 writes through writeIdentifierInput. fromJson throws for it, as it does for the
     * other input objects.
     */
    @JvmField
    val pathWhereUniqueInput: InputObjectAdapter = InputObjectAdapter(27)

    /**
     * Index 28 writes through writeValue and reads through ScalarValue.safeValueOf.
     */
    @JvmField
    val scalarValue: InputObjectAdapter = InputObjectAdapter(28)

    /**
     * Index 29 has no explicit branch. It reaches `AppComponent` through the `else` branches in
     * both `toJson` and `fromJson`.
     */
    @JvmField
    val appComponent: InputObjectAdapter = InputObjectAdapter(29)
  }
}
