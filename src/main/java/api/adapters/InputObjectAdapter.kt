package api.adapters

import api.enums.AchievementWhereInput
import api.enums.AggregateAdapter
import api.enums.AppComponent
import api.enums.AppMediator
import api.enums.BadgeType
import api.enums.BotDifficulty
import api.enums.BotWhereInput
import api.enums.ChallengeWhereInput
import api.enums.CourseListWhereUniqueInput
import api.enums.CreateUserProfileInput
import api.enums.DrillDataInput
import api.enums.DrillInfoCompanion
import api.enums.EquipmentWhereInput
import api.enums.ExperimentalFeatures
import api.enums.LinkSubscriptionInput
import api.enums.MobilePlatform
import api.enums.OpponentSessionInput
import api.enums.PathWhereUniqueInput
import api.enums.ScalarValue
import api.enums.SortOrder
import api.enums.UserPair
import api.enums.UserSessionInput
import api.enums.Visibility

/**
 * One adapter class serves thirty GraphQL types, and the type is chosen by `index`. Each companion
 * constant below fixes one index, and the same number must select the matching branch in both `b`
 * and `f`, or a value is written or read as the wrong type.
 */
class InputObjectAdapter(@JvmField val index: Int) : ka.a_2<Any> {
  /**
   * Writes one value of the type chosen by `index`. Enum indices write the bare `rawValue` string.
   * Input-object indices write one key per field, emitted as a `z0` name call followed by that
   * field's value.
   */
  override fun b(writer: oa.f_2, customScalarAdapters: ka.j, value: Any) {
    when(this.index) {
      0 -> {
        val _value = value as BadgeType
      // Only `rawValue` goes on the wire, so renaming a Kotlin enum constant is harmless as long
      // as its `rawValue` stays the same.
      writer.J(_value.rawValue)  }
      1 -> {
        val _value = value as AggregateAdapter
      writer.J(_value.rawValue)  }
      2 -> {
        // Index 2 is the achievement filter. It is split into its own method because of its size,
        // and nested AND/OR/NOT lists come back through this same index.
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
        // Index 6 dispatches to `writeUserFilter`, which casts to `BotWhereInput`, so the value
        // passed here must be of that type.
        this.writeUserFilter(writer, customScalarAdapters, value)  }
      7 -> {
        // No value of this input type is ever created, so the cast always fails
        throw ClassCastException()  }
      8 -> {
        // No value of this input type is ever created, so the cast always fails
        throw ClassCastException()  }
      9 -> {
        val _value = value as DrillInfoCompanion
      writer.J(_value.rawValue)  }
      10 -> {
        val _value = value as UserPair
      writer.J(_value.rawValue)  }
      11 -> {
        // Index 11 dispatches to `writeContentFilter`, which casts to `ChallengeWhereInput`.
        this.writeContentFilter(writer, customScalarAdapters, value)  }
      12 -> {
        // No value of this input type is ever created, so the cast always fails
        throw ClassCastException()  }
      13 -> {
        val _value = value as CourseListWhereUniqueInput
      // Every field is read into a local first, and only the ones that pass the `is ka.x_2` check
      // below are written. A field that fails the check leaves its key out entirely.
      val identifier = _value.identifier
        
        
      val id = _value.id
        
        
      
      // `id` is written before `identifier`, whatever order the fields are declared in.
      if(id is ka.x_2) {
        writer.z0("id")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, id)
      }
      if(identifier is ka.x_2) {
        writer.z0("identifier")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, identifier)
      }
      }
      14 -> {
        // In this profile input, `email` and `username` are written unconditionally. `weightInKg`,
        // `dateOfBirth` and `gender` are written only when they pass the `is ka.x_2` check.
        val _value = value as CreateUserProfileInput
      val email = _value.email
        
        
      val username = _value.username
        
        
      val weightInKg = _value.weightInKg
        
        
      val dateOfBirth = _value.dateOfBirth
        
        
      val gender = _value.gender
        
        
      writer.z0("email")
        ka.c_2.a.b(writer, customScalarAdapters, email)
      
      // `firstName` is always sent as an empty string, never taken from the input.
      writer.z0("firstName")
        ka.c_2.a.b(writer, customScalarAdapters, "")
      
      // `lastName` is likewise always an empty string.
      writer.z0("lastName")
        ka.c_2.a.b(writer, customScalarAdapters, "")
      
      writer.z0("username")
        ka.c_2.a.b(writer, customScalarAdapters, username)
      
      if(weightInKg is ka.x_2) {
        writer.z0("weightInKg")
        // The weight uses adapter `g`, unlike the `f`, `h` and `i` adapters used for the other
        // optional fields.
        ka.c_2.e(ka.c_2.g).d(writer, customScalarAdapters, weightInKg)
      }
      if(dateOfBirth is ka.x_2) {
        writer.z0("dateOfBirth")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, dateOfBirth)
      }
      if(gender is ka.x_2) {
        writer.z0("gender")
        ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, gender)
      }
      // `anonymousId` is always written last and always as an empty string, so every profile
      // request carries the key.
      writer.z0("anonymousId")
        ka.c_2.a.b(writer, customScalarAdapters, "")
      
      }
      15 -> {
        val _value = value as SortOrder
      writer.J(_value.rawValue)  }
      16 -> {
        // Index 16 dispatches to `writeTagFilter`, which casts to `EquipmentWhereInput`.
        this.writeTagFilter(writer, customScalarAdapters, value)  }
      17 -> {
        // No value of this input type is ever created, so the cast always fails
        throw ClassCastException()  }
      18 -> {
        val _value = value as BotDifficulty
      writer.J(_value.rawValue)  }
      19 -> {
        val _value = value as ExperimentalFeatures
      writer.J(_value.rawValue)  }
      20 -> {
        val _value = value as DrillDataInput
      // `drillData` is this input's only field and is always written under the key "drillData".
      writer.z0("drillData")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, _value.drillData)
      }
      21 -> {
        val _value = value as AppMediator
      writer.J(_value.rawValue)  }
      22 -> {
        val _value = value as LinkSubscriptionInput
      // `activationCode` is always written. There is no conditional check on it.
      writer.z0("activationCode")
        ka.c_2.a.b(writer, customScalarAdapters, _value.activationCode)
      }
      23 -> {
        val _value = value as MobilePlatform
      writer.J(_value.rawValue)  }
      24 -> {
        // `id` and `opponentType` are required here. Only `botDifficulty` may be left out.
        val _value = value as OpponentSessionInput
      val botDifficulty = _value.botDifficulty
        
        
      writer.z0("id")
        ka.c_2.b.b(writer, customScalarAdapters, _value.id)
      
      writer.z0("opponentType")
        // `opponentType` is written directly as its `rawValue` string rather than through an
        // adapter.
        writer.J(_value.opponentType.rawValue)
      
      if(botDifficulty is ka.x_2) {
        writer.z0("botDifficulty")
        // The optional `botDifficulty` is written through the shared enum adapter at index 18.
        ka.c_2.e(ka.c_2.b(Companion.botDifficulty)).d(writer, customScalarAdapters, botDifficulty)
      }
      }
      25 -> {
        // `userId` and `uuid` are always written, in that order. The other four fields are written
        // only when they pass the `is ka.x_2` check.
        val _value = value as UserSessionInput
      val drillData = _value.drillData
        
        
      val calories = _value.calories
        
        
      val mobilePlatform = _value.mobilePlatform
        
        
      val hrmConnected = _value.hrmConnected
        
        
      writer.z0("userId")
        ka.c_2.b.b(writer, customScalarAdapters, _value.userId)
      
      writer.z0("uuid")
        ka.c_2.a.b(writer, customScalarAdapters, _value.uuid)
      
      if(drillData is ka.x_2) {
        writer.z0("drillData")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, drillData)
      }
      if(calories is ka.x_2) {
        writer.z0("calories")
        ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, calories)
      }
      if(mobilePlatform is ka.x_2) {
        writer.z0("mobilePlatform")
        // `mobilePlatform` is written through the enum adapter at index 23.
        ka.c_2.e(ka.c_2.b(Companion.mobilePlatform)).d(writer, customScalarAdapters, mobilePlatform)
      }
      if(hrmConnected is ka.x_2) {
        writer.z0("hrmConnected")
        ka.c_2.e(ka.c_2.i).d(writer, customScalarAdapters, hrmConnected)
      }
      }
      26 -> {
        // Index 26 is the `Visibility` enum, written through its own helper.
        this.writeWrappedValue(writer, customScalarAdapters, value)  }
      27 -> {
        // Index 27 is `PathWhereUniqueInput`.
        this.writeIdentifierInput(writer, customScalarAdapters, value)  }
      28 -> {
        // Index 28 is the `ScalarValue` enum.
        this.writeValue(writer, customScalarAdapters, value)  }
      else -> {
        // The `else` branch covers index 29 (`AppComponent`) and also any index outside 0..29. An
        // out-of-range index is therefore treated as `AppComponent` rather than rejected.
        val _value = value as AppComponent
      writer.J(_value.rawValue)  }
      }
  }

  /**
   * Writes an `AchievementWhereInput` filter. Keys keep the server's spelling: `_search`, the
   * upper-case `AND`/`OR`/`NOT`, and snake_case suffixes such as `_not_in` and `_starts_with`, all
   * of which differ from the Kotlin property names.
   */
  private fun writeAchievementFilter(
    writer: oa.f_2,
    customScalarAdapters: ka.j,
    value: Any
  ): Unit {
    val _value = value as AchievementWhereInput
    // Both shared variants come from `GraphQlInputAdapter`. The image adapter is the index-4
    // companion.
    val scheduledAdapter = GraphQlInputAdapter.ScheduledVariant
      
      
    val userAdapter = GraphQlInputAdapter.UserVariant
      
      
    val imageAdapter = Companion.imageWhereInput
      
      
    val search = _value.search
      
      
    val and = _value.and
      
      
    val or = _value.or
      
      
    val not = _value.not
      
      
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
      
      
    val title = _value.title
      
      
    val titleNot = _value.titleNot
      
      
    val titleIn = _value.titleIn
      
      
    val titleNotIn = _value.titleNotIn
      
      
    val titleContains = _value.titleContains
      
      
    val titleNotContains = _value.titleNotContains
      
      
    val titleStartsWith = _value.titleStartsWith
      
      
    val titleNotStartsWith = _value.titleNotStartsWith
      
      
    val titleEndsWith = _value.titleEndsWith
      
      
    val titleNotEndsWith = _value.titleNotEndsWith
      
      
    val identifier = _value.identifier
      
      
    val identifierNot = _value.identifierNot
      
      
    val identifierIn = _value.identifierIn
      
      
    val identifierNotIn = _value.identifierNotIn
      
      
    val identifierLt = _value.identifierLt
      
      
    val identifierLte = _value.identifierLte
      
      
    val identifierGt = _value.identifierGt
      
      
    val identifierGte = _value.identifierGte
      
      
    val description = _value.description
      
      
    val descriptionNot = _value.descriptionNot
      
      
    val descriptionIn = _value.descriptionIn
      
      
    val descriptionNotIn = _value.descriptionNotIn
      
      
    val descriptionContains = _value.descriptionContains
      
      
    val descriptionNotContains = _value.descriptionNotContains
      
      
    val descriptionStartsWith = _value.descriptionStartsWith
      
      
    val descriptionNotStartsWith = _value.descriptionNotStartsWith
      
      
    val descriptionEndsWith = _value.descriptionEndsWith
      
      
    val descriptionNotEndsWith = _value.descriptionNotEndsWith
      
      
    // The property is named `value`, so the local is called `valueEq` to avoid clashing with the
    // method's `value` parameter.
    val valueEq = _value.value
      
      
    val valueNot = _value.valueNot
      
      
    val valueIn = _value.valueIn
      
      
    val valueNotIn = _value.valueNotIn
      
      
    val valueContains = _value.valueContains
      
      
    val valueNotContains = _value.valueNotContains
      
      
    val valueStartsWith = _value.valueStartsWith
      
      
    val valueNotStartsWith = _value.valueNotStartsWith
      
      
    val valueEndsWith = _value.valueEndsWith
      
      
    val valueNotEndsWith = _value.valueNotEndsWith
      
      
    val enabled = _value.enabled
      
      
    val enabledNot = _value.enabledNot
      
      
    val publishedBy = _value.publishedBy
      
      
    val updatedBy = _value.updatedBy
      
      
    val createdBy = _value.createdBy
      
      
    val image = _value.image
      
      
    val emptyImage = _value.emptyImage
      
      
    val type = _value.type
      
      
    val typeNot = _value.typeNot
      
      
    val typeIn = _value.typeIn
      
      
    val typeNotIn = _value.typeNotIn
      
      
    val scheduledInEvery = _value.scheduledInEvery
      
      
    val scheduledInSome = _value.scheduledInSome
      
      
    val scheduledInNone = _value.scheduledInNone
      
      
      // Keys are written in a fixed order that does not depend on which fields are set. A filter
      // with every field failing the check writes no keys at all.
      if(search is ka.x_2) {
        writer.z0("_search")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, search)
      }
      if(and is ka.x_2) {
        writer.z0("AND")
        // AND, OR and NOT each take a list of nested achievement filters, and every element is
        // written by this same method again through index 2.
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.c(Companion.achievementWhereInput, false)))).d(writer, customScalarAdapters, and)
      }
      if(or is ka.x_2) {
        writer.z0("OR")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.c(Companion.achievementWhereInput, false)))).d(writer, customScalarAdapters, or)
      }
      if(not is ka.x_2) {
        writer.z0("NOT")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.c(Companion.achievementWhereInput, false)))).d(writer, customScalarAdapters, not)
      }
      if(documentInStagesEvery is ka.x_2) {
        writer.z0("documentInStages_every")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(Companion.achievementStageFilter, false))).d(writer, customScalarAdapters, documentInStagesEvery)
      }
      if(documentInStagesSome is ka.x_2) {
        writer.z0("documentInStages_some")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(Companion.achievementStageFilter, false))).d(writer, customScalarAdapters, documentInStagesSome)
      }
      if(documentInStagesNone is ka.x_2) {
        writer.z0("documentInStages_none")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(Companion.achievementStageFilter, false))).d(writer, customScalarAdapters, documentInStagesNone)
      }
      if(publishedAt is ka.x_2) {
        writer.z0("publishedAt")
        // The date fields use adapter `j`. The `_in` and `_not_in` variants wrap it in the same
        // list nesting that the string lists use.
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAt)
      }
      if(publishedAtNot is ka.x_2) {
        writer.z0("publishedAt_not")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtNot)
      }
      if(publishedAtIn is ka.x_2) {
        writer.z0("publishedAt_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, publishedAtIn)
      }
      if(publishedAtNotIn is ka.x_2) {
        writer.z0("publishedAt_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, publishedAtNotIn)
      }
      if(publishedAtLt is ka.x_2) {
        writer.z0("publishedAt_lt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtLt)
      }
      if(publishedAtLte is ka.x_2) {
        writer.z0("publishedAt_lte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtLte)
      }
      if(publishedAtGt is ka.x_2) {
        writer.z0("publishedAt_gt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtGt)
      }
      if(publishedAtGte is ka.x_2) {
        writer.z0("publishedAt_gte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtGte)
      }
      if(updatedAt is ka.x_2) {
        writer.z0("updatedAt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAt)
      }
      if(updatedAtNot is ka.x_2) {
        writer.z0("updatedAt_not")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtNot)
      }
      if(updatedAtIn is ka.x_2) {
        writer.z0("updatedAt_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, updatedAtIn)
      }
      if(updatedAtNotIn is ka.x_2) {
        writer.z0("updatedAt_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, updatedAtNotIn)
      }
      if(updatedAtLt is ka.x_2) {
        writer.z0("updatedAt_lt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtLt)
      }
      if(updatedAtLte is ka.x_2) {
        writer.z0("updatedAt_lte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtLte)
      }
      if(updatedAtGt is ka.x_2) {
        writer.z0("updatedAt_gt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtGt)
      }
      if(updatedAtGte is ka.x_2) {
        writer.z0("updatedAt_gte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtGte)
      }
      if(createdAt is ka.x_2) {
        writer.z0("createdAt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAt)
      }
      if(createdAtNot is ka.x_2) {
        writer.z0("createdAt_not")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtNot)
      }
      if(createdAtIn is ka.x_2) {
        writer.z0("createdAt_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, createdAtIn)
      }
      if(createdAtNotIn is ka.x_2) {
        writer.z0("createdAt_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, createdAtNotIn)
      }
      if(createdAtLt is ka.x_2) {
        writer.z0("createdAt_lt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtLt)
      }
      if(createdAtLte is ka.x_2) {
        writer.z0("createdAt_lte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtLte)
      }
      if(createdAtGt is ka.x_2) {
        writer.z0("createdAt_gt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtGt)
      }
      if(createdAtGte is ka.x_2) {
        writer.z0("createdAt_gte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtGte)
      }
      if(id is ka.x_2) {
        writer.z0("id")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, id)
      }
      if(idNot is ka.x_2) {
        writer.z0("id_not")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idNot)
      }
      if(idIn is ka.x_2) {
        writer.z0("id_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, idIn)
      }
      if(idNotIn is ka.x_2) {
        writer.z0("id_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, idNotIn)
      }
      if(idContains is ka.x_2) {
        writer.z0("id_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idContains)
      }
      if(idNotContains is ka.x_2) {
        writer.z0("id_not_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idNotContains)
      }
      if(idStartsWith is ka.x_2) {
        writer.z0("id_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idStartsWith)
      }
      if(idNotStartsWith is ka.x_2) {
        writer.z0("id_not_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idNotStartsWith)
      }
      if(idEndsWith is ka.x_2) {
        writer.z0("id_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idEndsWith)
      }
      if(idNotEndsWith is ka.x_2) {
        writer.z0("id_not_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idNotEndsWith)
      }
      if(title is ka.x_2) {
        writer.z0("title")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, title)
      }
      if(titleNot is ka.x_2) {
        writer.z0("title_not")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, titleNot)
      }
      if(titleIn is ka.x_2) {
        writer.z0("title_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, titleIn)
      }
      if(titleNotIn is ka.x_2) {
        writer.z0("title_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, titleNotIn)
      }
      if(titleContains is ka.x_2) {
        writer.z0("title_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, titleContains)
      }
      if(titleNotContains is ka.x_2) {
        writer.z0("title_not_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, titleNotContains)
      }
      if(titleStartsWith is ka.x_2) {
        writer.z0("title_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, titleStartsWith)
      }
      if(titleNotStartsWith is ka.x_2) {
        writer.z0("title_not_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, titleNotStartsWith)
      }
      if(titleEndsWith is ka.x_2) {
        writer.z0("title_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, titleEndsWith)
      }
      if(titleNotEndsWith is ka.x_2) {
        writer.z0("title_not_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, titleNotEndsWith)
      }
      if(identifier is ka.x_2) {
        writer.z0("identifier")
        // `identifier` and its comparisons use adapter `h`, unlike the string-style fields around
        // it, which use `f`.
        ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, identifier)
      }
      if(identifierNot is ka.x_2) {
        writer.z0("identifier_not")
        ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, identifierNot)
      }
      if(identifierIn is ka.x_2) {
        writer.z0("identifier_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.h))).d(writer, customScalarAdapters, identifierIn)
      }
      if(identifierNotIn is ka.x_2) {
        writer.z0("identifier_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.h))).d(writer, customScalarAdapters, identifierNotIn)
      }
      if(identifierLt is ka.x_2) {
        writer.z0("identifier_lt")
        ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, identifierLt)
      }
      if(identifierLte is ka.x_2) {
        writer.z0("identifier_lte")
        ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, identifierLte)
      }
      if(identifierGt is ka.x_2) {
        writer.z0("identifier_gt")
        ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, identifierGt)
      }
      if(identifierGte is ka.x_2) {
        writer.z0("identifier_gte")
        ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, identifierGte)
      }
      if(description is ka.x_2) {
        writer.z0("description")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, description)
      }
      if(descriptionNot is ka.x_2) {
        writer.z0("description_not")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionNot)
      }
      if(descriptionIn is ka.x_2) {
        writer.z0("description_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, descriptionIn)
      }
      if(descriptionNotIn is ka.x_2) {
        writer.z0("description_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, descriptionNotIn)
      }
      if(descriptionContains is ka.x_2) {
        writer.z0("description_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionContains)
      }
      if(descriptionNotContains is ka.x_2) {
        writer.z0("description_not_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionNotContains)
      }
      if(descriptionStartsWith is ka.x_2) {
        writer.z0("description_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionStartsWith)
      }
      if(descriptionNotStartsWith is ka.x_2) {
        writer.z0("description_not_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionNotStartsWith)
      }
      if(descriptionEndsWith is ka.x_2) {
        writer.z0("description_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionEndsWith)
      }
      if(descriptionNotEndsWith is ka.x_2) {
        writer.z0("description_not_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionNotEndsWith)
      }
      if(valueEq is ka.x_2) {
        writer.z0("value")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, valueEq)
      }
      if(valueNot is ka.x_2) {
        writer.z0("value_not")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, valueNot)
      }
      if(valueIn is ka.x_2) {
        writer.z0("value_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, valueIn)
      }
      if(valueNotIn is ka.x_2) {
        writer.z0("value_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, valueNotIn)
      }
      if(valueContains is ka.x_2) {
        writer.z0("value_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, valueContains)
      }
      if(valueNotContains is ka.x_2) {
        writer.z0("value_not_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, valueNotContains)
      }
      if(valueStartsWith is ka.x_2) {
        writer.z0("value_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, valueStartsWith)
      }
      if(valueNotStartsWith is ka.x_2) {
        writer.z0("value_not_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, valueNotStartsWith)
      }
      if(valueEndsWith is ka.x_2) {
        writer.z0("value_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, valueEndsWith)
      }
      if(valueNotEndsWith is ka.x_2) {
        writer.z0("value_not_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, valueNotEndsWith)
      }
      if(enabled is ka.x_2) {
        writer.z0("enabled")
        // `enabled` and `enabled_not` use adapter `i`.
        ka.c_2.e(ka.c_2.i).d(writer, customScalarAdapters, enabled)
      }
      if(enabledNot is ka.x_2) {
        writer.z0("enabled_not")
        ka.c_2.e(ka.c_2.i).d(writer, customScalarAdapters, enabledNot)
      }
      if(publishedBy is ka.x_2) {
        writer.z0("publishedBy")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(userAdapter, false))).d(writer, customScalarAdapters, publishedBy)
      }
      if(updatedBy is ka.x_2) {
        writer.z0("updatedBy")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(userAdapter, false))).d(writer, customScalarAdapters, updatedBy)
      }
      if(createdBy is ka.x_2) {
        writer.z0("createdBy")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(userAdapter, false))).d(writer, customScalarAdapters, createdBy)
      }
      if(image is ka.x_2) {
        writer.z0("image")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(imageAdapter, false))).d(writer, customScalarAdapters, image)
      }
      if(emptyImage is ka.x_2) {
        writer.z0("emptyImage")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(imageAdapter, false))).d(writer, customScalarAdapters, emptyImage)
      }
      if(type is ka.x_2) {
        writer.z0("type")
        // `type` is written through the enum adapter at index 1 (`AggregateAdapter`).
        ka.c_2.e(ka.c_2.b(Companion.aggregateAdapter)).d(writer, customScalarAdapters, type)
      }
      if(typeNot is ka.x_2) {
        writer.z0("type_not")
        ka.c_2.e(ka.c_2.b(Companion.aggregateAdapter)).d(writer, customScalarAdapters, typeNot)
      }
      if(typeIn is ka.x_2) {
        writer.z0("type_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.b(Companion.aggregateAdapter)))).d(writer, customScalarAdapters, typeIn)
      }
      if(typeNotIn is ka.x_2) {
        writer.z0("type_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.b(Companion.aggregateAdapter)))).d(writer, customScalarAdapters, typeNotIn)
      }
      if(scheduledInEvery is ka.x_2) {
        writer.z0("scheduledIn_every")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(scheduledAdapter, false))).d(writer, customScalarAdapters, scheduledInEvery)
      }
      if(scheduledInSome is ka.x_2) {
        writer.z0("scheduledIn_some")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(scheduledAdapter, false))).d(writer, customScalarAdapters, scheduledInSome)
      }
      if(scheduledInNone is ka.x_2) {
        writer.z0("scheduledIn_none")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(scheduledAdapter, false))).d(writer, customScalarAdapters, scheduledInNone)
      }
  }

  /**
   * Despite its name, this writes a `BotWhereInput`. Its AND/OR/NOT lists recurse through index 6.
   */
  private fun writeUserFilter(
    writer: oa.f_2,
    customScalarAdapters: ka.j,
    value: Any
  ): Unit {
    val _value = value as BotWhereInput
    val scheduledAdapter = GraphQlInputAdapter.ScheduledVariant
      
      
    val userAdapter = GraphQlInputAdapter.UserVariant
      
      
    val imageAdapter = Companion.imageWhereInput
      
      
    val search = _value.search
      
      
    val and = _value.and
      
      
    val or = _value.or
      
      
    val not = _value.not
      
      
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
      
      
    val nameAlt = _value.nameAlt
      
      
    val nameAltNot = _value.nameAltNot
      
      
    val nameAltIn = _value.nameAltIn
      
      
    val nameAltNotIn = _value.nameAltNotIn
      
      
    val nameAltContains = _value.nameAltContains
      
      
    val nameAltNotContains = _value.nameAltNotContains
      
      
    val nameAltStartsWith = _value.nameAltStartsWith
      
      
    val nameAltNotStartsWith = _value.nameAltNotStartsWith
      
      
    val nameAltEndsWith = _value.nameAltEndsWith
      
      
    val nameAltNotEndsWith = _value.nameAltNotEndsWith
      
      
    val difficultyLevel = _value.difficultyLevel
      
      
    val difficultyLevelNot = _value.difficultyLevelNot
      
      
    val difficultyLevelIn = _value.difficultyLevelIn
      
      
    val difficultyLevelNotIn = _value.difficultyLevelNotIn
      
      
    val difficultyLevelLt = _value.difficultyLevelLt
      
      
    val difficultyLevelLte = _value.difficultyLevelLte
      
      
    val difficultyLevelGt = _value.difficultyLevelGt
      
      
    val difficultyLevelGte = _value.difficultyLevelGte
      
      
    val description = _value.description
      
      
    val descriptionNot = _value.descriptionNot
      
      
    val descriptionIn = _value.descriptionIn
      
      
    val descriptionNotIn = _value.descriptionNotIn
      
      
    val descriptionContains = _value.descriptionContains
      
      
    val descriptionNotContains = _value.descriptionNotContains
      
      
    val descriptionStartsWith = _value.descriptionStartsWith
      
      
    val descriptionNotStartsWith = _value.descriptionNotStartsWith
      
      
    val descriptionEndsWith = _value.descriptionEndsWith
      
      
    val descriptionNotEndsWith = _value.descriptionNotEndsWith
      
      
    val biography = _value.biography
      
      
    val biographyNot = _value.biographyNot
      
      
    val biographyIn = _value.biographyIn
      
      
    val biographyNotIn = _value.biographyNotIn
      
      
    val biographyContains = _value.biographyContains
      
      
    val biographyNotContains = _value.biographyNotContains
      
      
    val biographyStartsWith = _value.biographyStartsWith
      
      
    val biographyNotStartsWith = _value.biographyNotStartsWith
      
      
    val biographyEndsWith = _value.biographyEndsWith
      
      
    val biographyNotEndsWith = _value.biographyNotEndsWith
      
      
    val enabled = _value.enabled
      
      
    val enabledNot = _value.enabledNot
      
      
    val publishedBy = _value.publishedBy
      
      
    val updatedBy = _value.updatedBy
      
      
    val createdBy = _value.createdBy
      
      
    val avatar = _value.avatar
      
      
    val avatarAlt = _value.avatarAlt
      
      
    val image = _value.image
      
      
    val imageAlt = _value.imageAlt
      
      
    val closeUpImage = _value.closeUpImage
      
      
    val closeUpImageAlt = _value.closeUpImageAlt
      
      
    val scheduledInEvery = _value.scheduledInEvery
      
      
    val scheduledInSome = _value.scheduledInSome
      
      
    val scheduledInNone = _value.scheduledInNone
      
      
      if(search is ka.x_2) {
        writer.z0("_search")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, search)
      }
      if(and is ka.x_2) {
        writer.z0("AND")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.c(Companion.botWhereInput, false)))).d(writer, customScalarAdapters, and)
      }
      if(or is ka.x_2) {
        writer.z0("OR")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.c(Companion.botWhereInput, false)))).d(writer, customScalarAdapters, or)
      }
      if(not is ka.x_2) {
        writer.z0("NOT")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.c(Companion.botWhereInput, false)))).d(writer, customScalarAdapters, not)
      }
      if(documentInStagesEvery is ka.x_2) {
        writer.z0("documentInStages_every")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(Companion.botStageFilter, false))).d(writer, customScalarAdapters, documentInStagesEvery)
      }
      if(documentInStagesSome is ka.x_2) {
        writer.z0("documentInStages_some")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(Companion.botStageFilter, false))).d(writer, customScalarAdapters, documentInStagesSome)
      }
      if(documentInStagesNone is ka.x_2) {
        writer.z0("documentInStages_none")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(Companion.botStageFilter, false))).d(writer, customScalarAdapters, documentInStagesNone)
      }
      if(publishedAt is ka.x_2) {
        writer.z0("publishedAt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAt)
      }
      if(publishedAtNot is ka.x_2) {
        writer.z0("publishedAt_not")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtNot)
      }
      if(publishedAtIn is ka.x_2) {
        writer.z0("publishedAt_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, publishedAtIn)
      }
      if(publishedAtNotIn is ka.x_2) {
        writer.z0("publishedAt_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, publishedAtNotIn)
      }
      if(publishedAtLt is ka.x_2) {
        writer.z0("publishedAt_lt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtLt)
      }
      if(publishedAtLte is ka.x_2) {
        writer.z0("publishedAt_lte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtLte)
      }
      if(publishedAtGt is ka.x_2) {
        writer.z0("publishedAt_gt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtGt)
      }
      if(publishedAtGte is ka.x_2) {
        writer.z0("publishedAt_gte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtGte)
      }
      if(updatedAt is ka.x_2) {
        writer.z0("updatedAt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAt)
      }
      if(updatedAtNot is ka.x_2) {
        writer.z0("updatedAt_not")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtNot)
      }
      if(updatedAtIn is ka.x_2) {
        writer.z0("updatedAt_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, updatedAtIn)
      }
      if(updatedAtNotIn is ka.x_2) {
        writer.z0("updatedAt_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, updatedAtNotIn)
      }
      if(updatedAtLt is ka.x_2) {
        writer.z0("updatedAt_lt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtLt)
      }
      if(updatedAtLte is ka.x_2) {
        writer.z0("updatedAt_lte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtLte)
      }
      if(updatedAtGt is ka.x_2) {
        writer.z0("updatedAt_gt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtGt)
      }
      if(updatedAtGte is ka.x_2) {
        writer.z0("updatedAt_gte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtGte)
      }
      if(createdAt is ka.x_2) {
        writer.z0("createdAt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAt)
      }
      if(createdAtNot is ka.x_2) {
        writer.z0("createdAt_not")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtNot)
      }
      if(createdAtIn is ka.x_2) {
        writer.z0("createdAt_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, createdAtIn)
      }
      if(createdAtNotIn is ka.x_2) {
        writer.z0("createdAt_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, createdAtNotIn)
      }
      if(createdAtLt is ka.x_2) {
        writer.z0("createdAt_lt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtLt)
      }
      if(createdAtLte is ka.x_2) {
        writer.z0("createdAt_lte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtLte)
      }
      if(createdAtGt is ka.x_2) {
        writer.z0("createdAt_gt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtGt)
      }
      if(createdAtGte is ka.x_2) {
        writer.z0("createdAt_gte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtGte)
      }
      if(id is ka.x_2) {
        writer.z0("id")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, id)
      }
      if(idNot is ka.x_2) {
        writer.z0("id_not")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idNot)
      }
      if(idIn is ka.x_2) {
        writer.z0("id_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, idIn)
      }
      if(idNotIn is ka.x_2) {
        writer.z0("id_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, idNotIn)
      }
      if(idContains is ka.x_2) {
        writer.z0("id_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idContains)
      }
      if(idNotContains is ka.x_2) {
        writer.z0("id_not_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idNotContains)
      }
      if(idStartsWith is ka.x_2) {
        writer.z0("id_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idStartsWith)
      }
      if(idNotStartsWith is ka.x_2) {
        writer.z0("id_not_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idNotStartsWith)
      }
      if(idEndsWith is ka.x_2) {
        writer.z0("id_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idEndsWith)
      }
      if(idNotEndsWith is ka.x_2) {
        writer.z0("id_not_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idNotEndsWith)
      }
      if(name is ka.x_2) {
        writer.z0("name")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, name)
      }
      if(nameNot is ka.x_2) {
        writer.z0("name_not")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameNot)
      }
      if(nameIn is ka.x_2) {
        writer.z0("name_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, nameIn)
      }
      if(nameNotIn is ka.x_2) {
        writer.z0("name_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, nameNotIn)
      }
      if(nameContains is ka.x_2) {
        writer.z0("name_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameContains)
      }
      if(nameNotContains is ka.x_2) {
        writer.z0("name_not_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameNotContains)
      }
      if(nameStartsWith is ka.x_2) {
        writer.z0("name_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameStartsWith)
      }
      if(nameNotStartsWith is ka.x_2) {
        writer.z0("name_not_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameNotStartsWith)
      }
      if(nameEndsWith is ka.x_2) {
        writer.z0("name_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameEndsWith)
      }
      if(nameNotEndsWith is ka.x_2) {
        writer.z0("name_not_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameNotEndsWith)
      }
      if(nameAlt is ka.x_2) {
        writer.z0("nameAlt")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameAlt)
      }
      if(nameAltNot is ka.x_2) {
        writer.z0("nameAlt_not")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameAltNot)
      }
      if(nameAltIn is ka.x_2) {
        writer.z0("nameAlt_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, nameAltIn)
      }
      if(nameAltNotIn is ka.x_2) {
        writer.z0("nameAlt_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, nameAltNotIn)
      }
      if(nameAltContains is ka.x_2) {
        writer.z0("nameAlt_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameAltContains)
      }
      if(nameAltNotContains is ka.x_2) {
        writer.z0("nameAlt_not_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameAltNotContains)
      }
      if(nameAltStartsWith is ka.x_2) {
        writer.z0("nameAlt_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameAltStartsWith)
      }
      if(nameAltNotStartsWith is ka.x_2) {
        writer.z0("nameAlt_not_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameAltNotStartsWith)
      }
      if(nameAltEndsWith is ka.x_2) {
        writer.z0("nameAlt_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameAltEndsWith)
      }
      if(nameAltNotEndsWith is ka.x_2) {
        writer.z0("nameAlt_not_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameAltNotEndsWith)
      }
      if(difficultyLevel is ka.x_2) {
        writer.z0("difficultyLevel")
        // `difficultyLevel` and its comparisons use adapter `h`.
        ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, difficultyLevel)
      }
      if(difficultyLevelNot is ka.x_2) {
        writer.z0("difficultyLevel_not")
        ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, difficultyLevelNot)
      }
      if(difficultyLevelIn is ka.x_2) {
        writer.z0("difficultyLevel_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.h))).d(writer, customScalarAdapters, difficultyLevelIn)
      }
      if(difficultyLevelNotIn is ka.x_2) {
        writer.z0("difficultyLevel_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.h))).d(writer, customScalarAdapters, difficultyLevelNotIn)
      }
      if(difficultyLevelLt is ka.x_2) {
        writer.z0("difficultyLevel_lt")
        ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, difficultyLevelLt)
      }
      if(difficultyLevelLte is ka.x_2) {
        writer.z0("difficultyLevel_lte")
        ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, difficultyLevelLte)
      }
      if(difficultyLevelGt is ka.x_2) {
        writer.z0("difficultyLevel_gt")
        ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, difficultyLevelGt)
      }
      if(difficultyLevelGte is ka.x_2) {
        writer.z0("difficultyLevel_gte")
        ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, difficultyLevelGte)
      }
      if(description is ka.x_2) {
        writer.z0("description")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, description)
      }
      if(descriptionNot is ka.x_2) {
        writer.z0("description_not")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionNot)
      }
      if(descriptionIn is ka.x_2) {
        writer.z0("description_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, descriptionIn)
      }
      if(descriptionNotIn is ka.x_2) {
        writer.z0("description_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, descriptionNotIn)
      }
      if(descriptionContains is ka.x_2) {
        writer.z0("description_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionContains)
      }
      if(descriptionNotContains is ka.x_2) {
        writer.z0("description_not_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionNotContains)
      }
      if(descriptionStartsWith is ka.x_2) {
        writer.z0("description_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionStartsWith)
      }
      if(descriptionNotStartsWith is ka.x_2) {
        writer.z0("description_not_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionNotStartsWith)
      }
      if(descriptionEndsWith is ka.x_2) {
        writer.z0("description_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionEndsWith)
      }
      if(descriptionNotEndsWith is ka.x_2) {
        writer.z0("description_not_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionNotEndsWith)
      }
      if(biography is ka.x_2) {
        writer.z0("biography")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, biography)
      }
      if(biographyNot is ka.x_2) {
        writer.z0("biography_not")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, biographyNot)
      }
      if(biographyIn is ka.x_2) {
        writer.z0("biography_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, biographyIn)
      }
      if(biographyNotIn is ka.x_2) {
        writer.z0("biography_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, biographyNotIn)
      }
      if(biographyContains is ka.x_2) {
        writer.z0("biography_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, biographyContains)
      }
      if(biographyNotContains is ka.x_2) {
        writer.z0("biography_not_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, biographyNotContains)
      }
      if(biographyStartsWith is ka.x_2) {
        writer.z0("biography_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, biographyStartsWith)
      }
      if(biographyNotStartsWith is ka.x_2) {
        writer.z0("biography_not_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, biographyNotStartsWith)
      }
      if(biographyEndsWith is ka.x_2) {
        writer.z0("biography_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, biographyEndsWith)
      }
      if(biographyNotEndsWith is ka.x_2) {
        writer.z0("biography_not_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, biographyNotEndsWith)
      }
      if(enabled is ka.x_2) {
        writer.z0("enabled")
        ka.c_2.e(ka.c_2.i).d(writer, customScalarAdapters, enabled)
      }
      if(enabledNot is ka.x_2) {
        writer.z0("enabled_not")
        ka.c_2.e(ka.c_2.i).d(writer, customScalarAdapters, enabledNot)
      }
      if(publishedBy is ka.x_2) {
        writer.z0("publishedBy")
        // From here on, nested inputs are wrapped with `ka.c_2.d` rather than with `ka.c_2.c(...,
        // false)` as in the achievement filter.
        ka.c_2.e(ka.c_2.b(ka.c_2.d(userAdapter))).d(writer, customScalarAdapters, publishedBy)
      }
      if(updatedBy is ka.x_2) {
        writer.z0("updatedBy")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(userAdapter))).d(writer, customScalarAdapters, updatedBy)
      }
      if(createdBy is ka.x_2) {
        writer.z0("createdBy")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(userAdapter))).d(writer, customScalarAdapters, createdBy)
      }
      if(avatar is ka.x_2) {
        writer.z0("avatar")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(imageAdapter))).d(writer, customScalarAdapters, avatar)
      }
      if(avatarAlt is ka.x_2) {
        writer.z0("avatarAlt")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(imageAdapter))).d(writer, customScalarAdapters, avatarAlt)
      }
      if(image is ka.x_2) {
        writer.z0("image")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(imageAdapter))).d(writer, customScalarAdapters, image)
      }
      if(imageAlt is ka.x_2) {
        writer.z0("imageAlt")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(imageAdapter))).d(writer, customScalarAdapters, imageAlt)
      }
      if(closeUpImage is ka.x_2) {
        writer.z0("closeUpImage")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(imageAdapter))).d(writer, customScalarAdapters, closeUpImage)
      }
      if(closeUpImageAlt is ka.x_2) {
        writer.z0("closeUpImageAlt")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(imageAdapter))).d(writer, customScalarAdapters, closeUpImageAlt)
      }
      if(scheduledInEvery is ka.x_2) {
        writer.z0("scheduledIn_every")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(scheduledAdapter))).d(writer, customScalarAdapters, scheduledInEvery)
      }
      if(scheduledInSome is ka.x_2) {
        writer.z0("scheduledIn_some")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(scheduledAdapter))).d(writer, customScalarAdapters, scheduledInSome)
      }
      if(scheduledInNone is ka.x_2) {
        writer.z0("scheduledIn_none")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(scheduledAdapter))).d(writer, customScalarAdapters, scheduledInNone)
      }
  }

  /**
   * Despite its name, this writes a `ChallengeWhereInput`. Its AND/OR/NOT lists recurse through
   * index 11.
   */
  private fun writeContentFilter(
    writer: oa.f_2,
    customScalarAdapters: ka.j,
    value: Any
  ): Unit {
    val _value = value as ChallengeWhereInput
    val scheduledAdapter = GraphQlInputAdapter.ScheduledVariant
      
      
    val userAdapter = GraphQlInputAdapter.UserVariant
      
      
    val search = _value.search
      
      
    val and = _value.and
      
      
    val or = _value.or
      
      
    val not = _value.not
      
      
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
      
      
    val title = _value.title
      
      
    val titleNot = _value.titleNot
      
      
    val titleIn = _value.titleIn
      
      
    val titleNotIn = _value.titleNotIn
      
      
    val titleContains = _value.titleContains
      
      
    val titleNotContains = _value.titleNotContains
      
      
    val titleStartsWith = _value.titleStartsWith
      
      
    val titleNotStartsWith = _value.titleNotStartsWith
      
      
    val titleEndsWith = _value.titleEndsWith
      
      
    val titleNotEndsWith = _value.titleNotEndsWith
      
      
    val identifier = _value.identifier
      
      
    val identifierNot = _value.identifierNot
      
      
    val identifierIn = _value.identifierIn
      
      
    val identifierNotIn = _value.identifierNotIn
      
      
    val identifierContains = _value.identifierContains
      
      
    val identifierNotContains = _value.identifierNotContains
      
      
    val identifierStartsWith = _value.identifierStartsWith
      
      
    val identifierNotStartsWith = _value.identifierNotStartsWith
      
      
    val identifierEndsWith = _value.identifierEndsWith
      
      
    val identifierNotEndsWith = _value.identifierNotEndsWith
      
      
    val description = _value.description
      
      
    val descriptionNot = _value.descriptionNot
      
      
    val descriptionIn = _value.descriptionIn
      
      
    val descriptionNotIn = _value.descriptionNotIn
      
      
    val descriptionContains = _value.descriptionContains
      
      
    val descriptionNotContains = _value.descriptionNotContains
      
      
    val descriptionStartsWith = _value.descriptionStartsWith
      
      
    val descriptionNotStartsWith = _value.descriptionNotStartsWith
      
      
    val descriptionEndsWith = _value.descriptionEndsWith
      
      
    val descriptionNotEndsWith = _value.descriptionNotEndsWith
      
      
    val startDate = _value.startDate
      
      
    val startDateNot = _value.startDateNot
      
      
    val startDateIn = _value.startDateIn
      
      
    val startDateNotIn = _value.startDateNotIn
      
      
    val startDateLt = _value.startDateLt
      
      
    val startDateLte = _value.startDateLte
      
      
    val startDateGt = _value.startDateGt
      
      
    val startDateGte = _value.startDateGte
      
      
    val endDate = _value.endDate
      
      
    val endDateNot = _value.endDateNot
      
      
    val endDateIn = _value.endDateIn
      
      
    val endDateNotIn = _value.endDateNotIn
      
      
    val endDateLt = _value.endDateLt
      
      
    val endDateLte = _value.endDateLte
      
      
    val endDateGt = _value.endDateGt
      
      
    val endDateGte = _value.endDateGte
      
      
    val rulesEvery = _value.rulesEvery
      
      
    val rulesSome = _value.rulesSome
      
      
    val rulesNone = _value.rulesNone
      
      
    val publishedBy = _value.publishedBy
      
      
    val updatedBy = _value.updatedBy
      
      
    val createdBy = _value.createdBy
      
      
    // The image adapter is fetched here, midway through the field reads, but it is used the same
    // way as in the other filters.
    val imageAdapter = Companion.imageWhereInput
      
      
    val badgeMarketingImage = _value.badgeMarketingImage
      
      
    val image = _value.image
      
      
    val badge = _value.badge
      
      
    val type = _value.type
      
      
    val typeNot = _value.typeNot
      
      
    val typeIn = _value.typeIn
      
      
    val typeNotIn = _value.typeNotIn
      
      
    val scheduledInEvery = _value.scheduledInEvery
      
      
    val scheduledInSome = _value.scheduledInSome
      
      
    val scheduledInNone = _value.scheduledInNone
      
      
      if(search is ka.x_2) {
        writer.z0("_search")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, search)
      }
      if(and is ka.x_2) {
        writer.z0("AND")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.c(Companion.challengeWhereInput, false)))).d(writer, customScalarAdapters, and)
      }
      if(or is ka.x_2) {
        writer.z0("OR")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.c(Companion.challengeWhereInput, false)))).d(writer, customScalarAdapters, or)
      }
      if(not is ka.x_2) {
        writer.z0("NOT")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.c(Companion.challengeWhereInput, false)))).d(writer, customScalarAdapters, not)
      }
      if(documentInStagesEvery is ka.x_2) {
        writer.z0("documentInStages_every")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(Companion.challengeStageFilter, false))).d(writer, customScalarAdapters, documentInStagesEvery)
      }
      if(documentInStagesSome is ka.x_2) {
        writer.z0("documentInStages_some")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(Companion.challengeStageFilter, false))).d(writer, customScalarAdapters, documentInStagesSome)
      }
      if(documentInStagesNone is ka.x_2) {
        writer.z0("documentInStages_none")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(Companion.challengeStageFilter, false))).d(writer, customScalarAdapters, documentInStagesNone)
      }
      if(publishedAt is ka.x_2) {
        writer.z0("publishedAt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAt)
      }
      if(publishedAtNot is ka.x_2) {
        writer.z0("publishedAt_not")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtNot)
      }
      if(publishedAtIn is ka.x_2) {
        writer.z0("publishedAt_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, publishedAtIn)
      }
      if(publishedAtNotIn is ka.x_2) {
        writer.z0("publishedAt_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, publishedAtNotIn)
      }
      if(publishedAtLt is ka.x_2) {
        writer.z0("publishedAt_lt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtLt)
      }
      if(publishedAtLte is ka.x_2) {
        writer.z0("publishedAt_lte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtLte)
      }
      if(publishedAtGt is ka.x_2) {
        writer.z0("publishedAt_gt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtGt)
      }
      if(publishedAtGte is ka.x_2) {
        writer.z0("publishedAt_gte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtGte)
      }
      if(updatedAt is ka.x_2) {
        writer.z0("updatedAt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAt)
      }
      if(updatedAtNot is ka.x_2) {
        writer.z0("updatedAt_not")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtNot)
      }
      if(updatedAtIn is ka.x_2) {
        writer.z0("updatedAt_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, updatedAtIn)
      }
      if(updatedAtNotIn is ka.x_2) {
        writer.z0("updatedAt_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, updatedAtNotIn)
      }
      if(updatedAtLt is ka.x_2) {
        writer.z0("updatedAt_lt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtLt)
      }
      if(updatedAtLte is ka.x_2) {
        writer.z0("updatedAt_lte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtLte)
      }
      if(updatedAtGt is ka.x_2) {
        writer.z0("updatedAt_gt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtGt)
      }
      if(updatedAtGte is ka.x_2) {
        writer.z0("updatedAt_gte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtGte)
      }
      if(createdAt is ka.x_2) {
        writer.z0("createdAt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAt)
      }
      if(createdAtNot is ka.x_2) {
        writer.z0("createdAt_not")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtNot)
      }
      if(createdAtIn is ka.x_2) {
        writer.z0("createdAt_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, createdAtIn)
      }
      if(createdAtNotIn is ka.x_2) {
        writer.z0("createdAt_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, createdAtNotIn)
      }
      if(createdAtLt is ka.x_2) {
        writer.z0("createdAt_lt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtLt)
      }
      if(createdAtLte is ka.x_2) {
        writer.z0("createdAt_lte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtLte)
      }
      if(createdAtGt is ka.x_2) {
        writer.z0("createdAt_gt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtGt)
      }
      if(createdAtGte is ka.x_2) {
        writer.z0("createdAt_gte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtGte)
      }
      if(id is ka.x_2) {
        writer.z0("id")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, id)
      }
      if(idNot is ka.x_2) {
        writer.z0("id_not")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idNot)
      }
      if(idIn is ka.x_2) {
        writer.z0("id_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, idIn)
      }
      if(idNotIn is ka.x_2) {
        writer.z0("id_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, idNotIn)
      }
      if(idContains is ka.x_2) {
        writer.z0("id_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idContains)
      }
      if(idNotContains is ka.x_2) {
        writer.z0("id_not_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idNotContains)
      }
      if(idStartsWith is ka.x_2) {
        writer.z0("id_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idStartsWith)
      }
      if(idNotStartsWith is ka.x_2) {
        writer.z0("id_not_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idNotStartsWith)
      }
      if(idEndsWith is ka.x_2) {
        writer.z0("id_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idEndsWith)
      }
      if(idNotEndsWith is ka.x_2) {
        writer.z0("id_not_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idNotEndsWith)
      }
      if(title is ka.x_2) {
        writer.z0("title")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, title)
      }
      if(titleNot is ka.x_2) {
        writer.z0("title_not")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, titleNot)
      }
      if(titleIn is ka.x_2) {
        writer.z0("title_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, titleIn)
      }
      if(titleNotIn is ka.x_2) {
        writer.z0("title_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, titleNotIn)
      }
      if(titleContains is ka.x_2) {
        writer.z0("title_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, titleContains)
      }
      if(titleNotContains is ka.x_2) {
        writer.z0("title_not_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, titleNotContains)
      }
      if(titleStartsWith is ka.x_2) {
        writer.z0("title_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, titleStartsWith)
      }
      if(titleNotStartsWith is ka.x_2) {
        writer.z0("title_not_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, titleNotStartsWith)
      }
      if(titleEndsWith is ka.x_2) {
        writer.z0("title_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, titleEndsWith)
      }
      if(titleNotEndsWith is ka.x_2) {
        writer.z0("title_not_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, titleNotEndsWith)
      }
      if(identifier is ka.x_2) {
        writer.z0("identifier")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, identifier)
      }
      if(identifierNot is ka.x_2) {
        writer.z0("identifier_not")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, identifierNot)
      }
      if(identifierIn is ka.x_2) {
        writer.z0("identifier_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, identifierIn)
      }
      if(identifierNotIn is ka.x_2) {
        writer.z0("identifier_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, identifierNotIn)
      }
      if(identifierContains is ka.x_2) {
        writer.z0("identifier_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, identifierContains)
      }
      if(identifierNotContains is ka.x_2) {
        writer.z0("identifier_not_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, identifierNotContains)
      }
      if(identifierStartsWith is ka.x_2) {
        writer.z0("identifier_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, identifierStartsWith)
      }
      if(identifierNotStartsWith is ka.x_2) {
        writer.z0("identifier_not_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, identifierNotStartsWith)
      }
      if(identifierEndsWith is ka.x_2) {
        writer.z0("identifier_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, identifierEndsWith)
      }
      if(identifierNotEndsWith is ka.x_2) {
        writer.z0("identifier_not_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, identifierNotEndsWith)
      }
      if(description is ka.x_2) {
        writer.z0("description")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, description)
      }
      if(descriptionNot is ka.x_2) {
        writer.z0("description_not")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionNot)
      }
      if(descriptionIn is ka.x_2) {
        writer.z0("description_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, descriptionIn)
      }
      if(descriptionNotIn is ka.x_2) {
        writer.z0("description_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, descriptionNotIn)
      }
      if(descriptionContains is ka.x_2) {
        writer.z0("description_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionContains)
      }
      if(descriptionNotContains is ka.x_2) {
        writer.z0("description_not_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionNotContains)
      }
      if(descriptionStartsWith is ka.x_2) {
        writer.z0("description_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionStartsWith)
      }
      if(descriptionNotStartsWith is ka.x_2) {
        writer.z0("description_not_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionNotStartsWith)
      }
      if(descriptionEndsWith is ka.x_2) {
        writer.z0("description_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionEndsWith)
      }
      if(descriptionNotEndsWith is ka.x_2) {
        writer.z0("description_not_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, descriptionNotEndsWith)
      }
      if(startDate is ka.x_2) {
        writer.z0("startDate")
        // The start and end dates use the same adapter `j` as the timestamp fields.
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, startDate)
      }
      if(startDateNot is ka.x_2) {
        writer.z0("startDate_not")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, startDateNot)
      }
      if(startDateIn is ka.x_2) {
        writer.z0("startDate_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, startDateIn)
      }
      if(startDateNotIn is ka.x_2) {
        writer.z0("startDate_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, startDateNotIn)
      }
      if(startDateLt is ka.x_2) {
        writer.z0("startDate_lt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, startDateLt)
      }
      if(startDateLte is ka.x_2) {
        writer.z0("startDate_lte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, startDateLte)
      }
      if(startDateGt is ka.x_2) {
        writer.z0("startDate_gt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, startDateGt)
      }
      if(startDateGte is ka.x_2) {
        writer.z0("startDate_gte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, startDateGte)
      }
      if(endDate is ka.x_2) {
        writer.z0("endDate")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, endDate)
      }
      if(endDateNot is ka.x_2) {
        writer.z0("endDate_not")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, endDateNot)
      }
      if(endDateIn is ka.x_2) {
        writer.z0("endDate_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, endDateIn)
      }
      if(endDateNotIn is ka.x_2) {
        writer.z0("endDate_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, endDateNotIn)
      }
      if(endDateLt is ka.x_2) {
        writer.z0("endDate_lt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, endDateLt)
      }
      if(endDateLte is ka.x_2) {
        writer.z0("endDate_lte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, endDateLte)
      }
      if(endDateGt is ka.x_2) {
        writer.z0("endDate_gt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, endDateGt)
      }
      if(endDateGte is ka.x_2) {
        writer.z0("endDate_gte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, endDateGte)
      }
      if(rulesEvery is ka.x_2) {
        writer.z0("rules_every")
        // The `rules_every`, `rules_some` and `rules_none` filters are written through the index-8
        // adapter.
        ka.c_2.e(ka.c_2.b(ka.c_2.d(Companion.challengeRuleWhereInput))).d(writer, customScalarAdapters, rulesEvery)
      }
      if(rulesSome is ka.x_2) {
        writer.z0("rules_some")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(Companion.challengeRuleWhereInput))).d(writer, customScalarAdapters, rulesSome)
      }
      if(rulesNone is ka.x_2) {
        writer.z0("rules_none")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(Companion.challengeRuleWhereInput))).d(writer, customScalarAdapters, rulesNone)
      }
      if(publishedBy is ka.x_2) {
        writer.z0("publishedBy")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(userAdapter))).d(writer, customScalarAdapters, publishedBy)
      }
      if(updatedBy is ka.x_2) {
        writer.z0("updatedBy")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(userAdapter))).d(writer, customScalarAdapters, updatedBy)
      }
      if(createdBy is ka.x_2) {
        writer.z0("createdBy")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(userAdapter))).d(writer, customScalarAdapters, createdBy)
      }
      if(badgeMarketingImage is ka.x_2) {
        writer.z0("badgeMarketingImage")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(imageAdapter))).d(writer, customScalarAdapters, badgeMarketingImage)
      }
      if(image is ka.x_2) {
        writer.z0("image")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(imageAdapter))).d(writer, customScalarAdapters, image)
      }
      if(badge is ka.x_2) {
        writer.z0("badge")
        // `badge` is written through the index-5 adapter.
        ka.c_2.e(ka.c_2.b(ka.c_2.d(Companion.badgeWhereInput))).d(writer, customScalarAdapters, badge)
      }
      if(type is ka.x_2) {
        writer.z0("type")
        // `type` here goes through the `UserPair` enum adapter at index 10, not the
        // `AggregateAdapter` used by the achievement filter.
        ka.c_2.e(ka.c_2.b(Companion.userPair)).d(writer, customScalarAdapters, type)
      }
      if(typeNot is ka.x_2) {
        writer.z0("type_not")
        ka.c_2.e(ka.c_2.b(Companion.userPair)).d(writer, customScalarAdapters, typeNot)
      }
      if(typeIn is ka.x_2) {
        writer.z0("type_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.b(Companion.userPair)))).d(writer, customScalarAdapters, typeIn)
      }
      if(typeNotIn is ka.x_2) {
        writer.z0("type_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.b(Companion.userPair)))).d(writer, customScalarAdapters, typeNotIn)
      }
      if(scheduledInEvery is ka.x_2) {
        writer.z0("scheduledIn_every")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(scheduledAdapter))).d(writer, customScalarAdapters, scheduledInEvery)
      }
      if(scheduledInSome is ka.x_2) {
        writer.z0("scheduledIn_some")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(scheduledAdapter))).d(writer, customScalarAdapters, scheduledInSome)
      }
      if(scheduledInNone is ka.x_2) {
        writer.z0("scheduledIn_none")
        ka.c_2.e(ka.c_2.b(ka.c_2.d(scheduledAdapter))).d(writer, customScalarAdapters, scheduledInNone)
      }
  }

  /**
   * Despite its name, this writes an `EquipmentWhereInput`. Its AND/OR/NOT lists recurse through
   * index 16.
   */
  private fun writeTagFilter(
    writer: oa.f_2,
    customScalarAdapters: ka.j,
    value: Any
  ): Unit {
    val _value = value as EquipmentWhereInput
    val scheduledAdapter = GraphQlInputAdapter.ScheduledVariant
      
      
    val userAdapter = GraphQlInputAdapter.UserVariant
      
      
    val imageAdapter = Companion.imageWhereInput
      
      
    val search = _value.search
      
      
    val and = _value.and
      
      
    val or = _value.or
      
      
    val not = _value.not
      
      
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
      
      
    val upsell = _value.upsell
      
      
    val upsellNot = _value.upsellNot
      
      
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
      
      
      if(search is ka.x_2) {
        writer.z0("_search")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, search)
      }
      if(and is ka.x_2) {
        writer.z0("AND")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.c(Companion.equipmentWhereInput, false)))).d(writer, customScalarAdapters, and)
      }
      if(or is ka.x_2) {
        writer.z0("OR")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.c(Companion.equipmentWhereInput, false)))).d(writer, customScalarAdapters, or)
      }
      if(not is ka.x_2) {
        writer.z0("NOT")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.c(Companion.equipmentWhereInput, false)))).d(writer, customScalarAdapters, not)
      }
      if(documentInStagesEvery is ka.x_2) {
        writer.z0("documentInStages_every")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(Companion.equipmentStageFilter, false))).d(writer, customScalarAdapters, documentInStagesEvery)
      }
      if(documentInStagesSome is ka.x_2) {
        writer.z0("documentInStages_some")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(Companion.equipmentStageFilter, false))).d(writer, customScalarAdapters, documentInStagesSome)
      }
      if(documentInStagesNone is ka.x_2) {
        writer.z0("documentInStages_none")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(Companion.equipmentStageFilter, false))).d(writer, customScalarAdapters, documentInStagesNone)
      }
      if(publishedAt is ka.x_2) {
        writer.z0("publishedAt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAt)
      }
      if(publishedAtNot is ka.x_2) {
        writer.z0("publishedAt_not")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtNot)
      }
      if(publishedAtIn is ka.x_2) {
        writer.z0("publishedAt_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, publishedAtIn)
      }
      if(publishedAtNotIn is ka.x_2) {
        writer.z0("publishedAt_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, publishedAtNotIn)
      }
      if(publishedAtLt is ka.x_2) {
        writer.z0("publishedAt_lt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtLt)
      }
      if(publishedAtLte is ka.x_2) {
        writer.z0("publishedAt_lte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtLte)
      }
      if(publishedAtGt is ka.x_2) {
        writer.z0("publishedAt_gt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtGt)
      }
      if(publishedAtGte is ka.x_2) {
        writer.z0("publishedAt_gte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, publishedAtGte)
      }
      if(updatedAt is ka.x_2) {
        writer.z0("updatedAt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAt)
      }
      if(updatedAtNot is ka.x_2) {
        writer.z0("updatedAt_not")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtNot)
      }
      if(updatedAtIn is ka.x_2) {
        writer.z0("updatedAt_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, updatedAtIn)
      }
      if(updatedAtNotIn is ka.x_2) {
        writer.z0("updatedAt_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, updatedAtNotIn)
      }
      if(updatedAtLt is ka.x_2) {
        writer.z0("updatedAt_lt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtLt)
      }
      if(updatedAtLte is ka.x_2) {
        writer.z0("updatedAt_lte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtLte)
      }
      if(updatedAtGt is ka.x_2) {
        writer.z0("updatedAt_gt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtGt)
      }
      if(updatedAtGte is ka.x_2) {
        writer.z0("updatedAt_gte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, updatedAtGte)
      }
      if(createdAt is ka.x_2) {
        writer.z0("createdAt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAt)
      }
      if(createdAtNot is ka.x_2) {
        writer.z0("createdAt_not")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtNot)
      }
      if(createdAtIn is ka.x_2) {
        writer.z0("createdAt_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, createdAtIn)
      }
      if(createdAtNotIn is ka.x_2) {
        writer.z0("createdAt_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.j))).d(writer, customScalarAdapters, createdAtNotIn)
      }
      if(createdAtLt is ka.x_2) {
        writer.z0("createdAt_lt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtLt)
      }
      if(createdAtLte is ka.x_2) {
        writer.z0("createdAt_lte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtLte)
      }
      if(createdAtGt is ka.x_2) {
        writer.z0("createdAt_gt")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtGt)
      }
      if(createdAtGte is ka.x_2) {
        writer.z0("createdAt_gte")
        ka.c_2.e(ka.c_2.j).d(writer, customScalarAdapters, createdAtGte)
      }
      if(id is ka.x_2) {
        writer.z0("id")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, id)
      }
      if(idNot is ka.x_2) {
        writer.z0("id_not")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idNot)
      }
      if(idIn is ka.x_2) {
        writer.z0("id_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, idIn)
      }
      if(idNotIn is ka.x_2) {
        writer.z0("id_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, idNotIn)
      }
      if(idContains is ka.x_2) {
        writer.z0("id_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idContains)
      }
      if(idNotContains is ka.x_2) {
        writer.z0("id_not_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idNotContains)
      }
      if(idStartsWith is ka.x_2) {
        writer.z0("id_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idStartsWith)
      }
      if(idNotStartsWith is ka.x_2) {
        writer.z0("id_not_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idNotStartsWith)
      }
      if(idEndsWith is ka.x_2) {
        writer.z0("id_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idEndsWith)
      }
      if(idNotEndsWith is ka.x_2) {
        writer.z0("id_not_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, idNotEndsWith)
      }
      if(name is ka.x_2) {
        writer.z0("name")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, name)
      }
      if(nameNot is ka.x_2) {
        writer.z0("name_not")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameNot)
      }
      if(nameIn is ka.x_2) {
        writer.z0("name_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, nameIn)
      }
      if(nameNotIn is ka.x_2) {
        writer.z0("name_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, nameNotIn)
      }
      if(nameContains is ka.x_2) {
        writer.z0("name_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameContains)
      }
      if(nameNotContains is ka.x_2) {
        writer.z0("name_not_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameNotContains)
      }
      if(nameStartsWith is ka.x_2) {
        writer.z0("name_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameStartsWith)
      }
      if(nameNotStartsWith is ka.x_2) {
        writer.z0("name_not_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameNotStartsWith)
      }
      if(nameEndsWith is ka.x_2) {
        writer.z0("name_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameEndsWith)
      }
      if(nameNotEndsWith is ka.x_2) {
        writer.z0("name_not_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, nameNotEndsWith)
      }
      if(upsell is ka.x_2) {
        writer.z0("upsell")
        // `upsell` and `upsell_not` use adapter `i`.
        ka.c_2.e(ka.c_2.i).d(writer, customScalarAdapters, upsell)
      }
      if(upsellNot is ka.x_2) {
        writer.z0("upsell_not")
        ka.c_2.e(ka.c_2.i).d(writer, customScalarAdapters, upsellNot)
      }
      if(filterTag is ka.x_2) {
        writer.z0("filterTag")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, filterTag)
      }
      if(filterTagNot is ka.x_2) {
        writer.z0("filterTag_not")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, filterTagNot)
      }
      if(filterTagIn is ka.x_2) {
        writer.z0("filterTag_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, filterTagIn)
      }
      if(filterTagNotIn is ka.x_2) {
        writer.z0("filterTag_not_in")
        ka.c_2.e(ka.c_2.b(ka.c_2.a(ka.c_2.f))).d(writer, customScalarAdapters, filterTagNotIn)
      }
      if(filterTagContains is ka.x_2) {
        writer.z0("filterTag_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, filterTagContains)
      }
      if(filterTagNotContains is ka.x_2) {
        writer.z0("filterTag_not_contains")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, filterTagNotContains)
      }
      if(filterTagStartsWith is ka.x_2) {
        writer.z0("filterTag_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, filterTagStartsWith)
      }
      if(filterTagNotStartsWith is ka.x_2) {
        writer.z0("filterTag_not_starts_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, filterTagNotStartsWith)
      }
      if(filterTagEndsWith is ka.x_2) {
        writer.z0("filterTag_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, filterTagEndsWith)
      }
      if(filterTagNotEndsWith is ka.x_2) {
        writer.z0("filterTag_not_ends_with")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, filterTagNotEndsWith)
      }
      if(publishedBy is ka.x_2) {
        writer.z0("publishedBy")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(userAdapter, false))).d(writer, customScalarAdapters, publishedBy)
      }
      if(updatedBy is ka.x_2) {
        writer.z0("updatedBy")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(userAdapter, false))).d(writer, customScalarAdapters, updatedBy)
      }
      if(createdBy is ka.x_2) {
        writer.z0("createdBy")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(userAdapter, false))).d(writer, customScalarAdapters, createdBy)
      }
      if(icon is ka.x_2) {
        writer.z0("icon")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(imageAdapter, false))).d(writer, customScalarAdapters, icon)
      }
      if(scheduledInEvery is ka.x_2) {
        writer.z0("scheduledIn_every")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(scheduledAdapter, false))).d(writer, customScalarAdapters, scheduledInEvery)
      }
      if(scheduledInSome is ka.x_2) {
        writer.z0("scheduledIn_some")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(scheduledAdapter, false))).d(writer, customScalarAdapters, scheduledInSome)
      }
      if(scheduledInNone is ka.x_2) {
        writer.z0("scheduledIn_none")
        ka.c_2.e(ka.c_2.b(ka.c_2.c(scheduledAdapter, false))).d(writer, customScalarAdapters, scheduledInNone)
      }
  }

  /**
   * Writes the `ScalarValue` enum as its `rawValue` string.
   */
  private fun writeValue(writer: oa.f_2, customScalarAdapters: ka.j, value: Any): Unit {
    val _value = value as ScalarValue
    writer.J(_value.rawValue)
  }

  /**
   * Writes a `PathWhereUniqueInput`, sending whichever of `id`, `legacyId` and `identifier` pass
   * the check, always in that order.
   */
  private fun writeIdentifierInput(
    writer: oa.f_2,
    customScalarAdapters: ka.j,
    value: Any
  ): Unit {
    val _value = value as PathWhereUniqueInput
    val identifier = _value.identifier
      
      
    val legacyId = _value.legacyId
      
      
    val recordId = _value.id
      
      
      if(recordId is ka.x_2) {
        writer.z0("id")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, recordId)
      }
      if(legacyId is ka.x_2) {
        writer.z0("legacyId")
        ka.c_2.e(ka.c_2.f).d(writer, customScalarAdapters, legacyId)
      }
      if(identifier is ka.x_2) {
        writer.z0("identifier")
        // `identifier` uses adapter `h`, while `id` and `legacyId` use `f`.
        ka.c_2.e(ka.c_2.h).d(writer, customScalarAdapters, identifier)
      }
  }

  private
      /**
       * Writes the `Visibility` enum as its `rawValue` string.
       */
      fun writeWrappedValue(writer: oa.f_2, customScalarAdapters: ka.j, value: Any): Unit
      {
    val _value = value as Visibility
    writer.J(_value.rawValue)
  }

  override
      /**
       * Reads a value of the type chosen by `index`. Enum indices read a non-null string and map
       * it with `safeValueOf`. Input-object indices always throw, because those types are only
       * ever sent.
       */
      fun f(reader: oa.e_2, customScalarAdapters: ka.j): Any {
    // Enum values are read as a non-null string; input types cannot be read
    return when(this.index) {
      0 -> {
        // The `as String` cast fails on anything other than a string.
        val rawValue = ka.c_2.a.f(reader, customScalarAdapters) as String
        BadgeType.safeValueOf(rawValue)
        }
      1 -> {
        val rawValue = ka.c_2.a.f(reader, customScalarAdapters) as String
        AggregateAdapter.safeValueOf(rawValue)
        }
      // Input types may only be written, never read. The same rule applies to every index that
      // throws this exception.
      2 -> throw IllegalStateException("Input type used in output position")
      3 -> throw IllegalStateException("Input type used in output position")
      4 -> throw IllegalStateException("Input type used in output position")
      5 -> throw IllegalStateException("Input type used in output position")
      6 -> throw IllegalStateException("Input type used in output position")
      7 -> throw IllegalStateException("Input type used in output position")
      8 -> throw IllegalStateException("Input type used in output position")
      9 -> {
        val rawValue = ka.c_2.a.f(reader, customScalarAdapters) as String
        DrillInfoCompanion.safeValueOf(rawValue)
        }
      10 -> {
        val rawValue = ka.c_2.a.f(reader, customScalarAdapters) as String
        UserPair.safeValueOf(rawValue)
        }
      11 -> throw IllegalStateException("Input type used in output position")
      12 -> throw IllegalStateException("Input type used in output position")
      13 -> throw IllegalStateException("Input type used in output position")
      14 -> throw IllegalStateException("Input type used in output position")
      15 -> {
        val rawValue = ka.c_2.a.f(reader, customScalarAdapters) as String
        SortOrder.safeValueOf(rawValue)
        }
      16 -> throw IllegalStateException("Input type used in output position")
      17 -> throw IllegalStateException("Input type used in output position")
      18 -> {
        val rawValue = ka.c_2.a.f(reader, customScalarAdapters) as String
        BotDifficulty.safeValueOf(rawValue)
        }
      19 -> {
        val rawValue = ka.c_2.a.f(reader, customScalarAdapters) as String
        ExperimentalFeatures.safeValueOf(rawValue)
        }
      20 -> throw IllegalStateException("Input type used in output position")
      21 -> {
        val rawValue = ka.c_2.a.f(reader, customScalarAdapters) as String
        AppMediator.safeValueOf(rawValue)
        }
      22 -> throw IllegalStateException("Input type used in output position")
      23 -> {
        val rawValue = ka.c_2.a.f(reader, customScalarAdapters) as String
        MobilePlatform.safeValueOf(rawValue)
        }
      24 -> throw IllegalStateException("Input type used in output position")
      25 -> throw IllegalStateException("Input type used in output position")
      26 -> {
        val rawValue = ka.c_2.a.f(reader, customScalarAdapters) as String
        Visibility.safeValueOf(rawValue)
        }
      27 -> throw IllegalStateException("Input type used in output position")
      28 -> {
        val rawValue = ka.c_2.a.f(reader, customScalarAdapters) as String
        ScalarValue.safeValueOf(rawValue)
        }
      else -> {
        // As in `b`, any index other than 0..28 is read as `AppComponent`.
        val rawValue = ka.c_2.a.f(reader, customScalarAdapters) as String
        AppComponent.safeValueOf(rawValue)
        }
      }
  }

  /**
   * Shared singleton adapters. The number passed to each one is what `b` and `f` switch on, so
   * adding a type requires a new index, a new branch in both methods, and a new constant here.
   */
  companion object {
    @JvmField
    val badgeType: InputObjectAdapter = InputObjectAdapter(0)

    @JvmField
    val aggregateAdapter: InputObjectAdapter = InputObjectAdapter(1)

    @JvmField
    val achievementWhereInput: InputObjectAdapter = InputObjectAdapter(2)

    @JvmField
    val achievementStageFilter: InputObjectAdapter = InputObjectAdapter(3)

    @JvmField
    val imageWhereInput: InputObjectAdapter = InputObjectAdapter(4)

    @JvmField
    val badgeWhereInput: InputObjectAdapter = InputObjectAdapter(5)

    @JvmField
    val botWhereInput: InputObjectAdapter = InputObjectAdapter(6)

    @JvmField
    val botStageFilter: InputObjectAdapter = InputObjectAdapter(7)

    @JvmField
    val challengeRuleWhereInput: InputObjectAdapter = InputObjectAdapter(8)

    @JvmField
    val drillInfoCompanion: InputObjectAdapter = InputObjectAdapter(9)

    @JvmField
    val userPair: InputObjectAdapter = InputObjectAdapter(10)

    @JvmField
    val challengeWhereInput: InputObjectAdapter = InputObjectAdapter(11)

    @JvmField
    val challengeStageFilter: InputObjectAdapter = InputObjectAdapter(12)

    @JvmField
    val courseListWhereUniqueInput: InputObjectAdapter = InputObjectAdapter(13)

    @JvmField
    val createUserProfileInput: InputObjectAdapter = InputObjectAdapter(14)

    @JvmField
    val sortOrder: InputObjectAdapter = InputObjectAdapter(15)

    @JvmField
    val equipmentWhereInput: InputObjectAdapter = InputObjectAdapter(16)

    @JvmField
    val equipmentStageFilter: InputObjectAdapter = InputObjectAdapter(17)

    @JvmField
    val botDifficulty: InputObjectAdapter = InputObjectAdapter(18)

    @JvmField
    val experimentalFeatures: InputObjectAdapter = InputObjectAdapter(19)

    @JvmField
    val drillDataInput: InputObjectAdapter = InputObjectAdapter(20)

    @JvmField
    val appMediator: InputObjectAdapter = InputObjectAdapter(21)

    @JvmField
    val linkSubscriptionInput: InputObjectAdapter = InputObjectAdapter(22)

    @JvmField
    val mobilePlatform: InputObjectAdapter = InputObjectAdapter(23)

    @JvmField
    val opponentSessionInput: InputObjectAdapter = InputObjectAdapter(24)

    @JvmField
    val userSessionInput: InputObjectAdapter = InputObjectAdapter(25)

    @JvmField
    val visibility: InputObjectAdapter = InputObjectAdapter(26)

    @JvmField
    val pathWhereUniqueInput: InputObjectAdapter = InputObjectAdapter(27)

    @JvmField
    val scalarValue: InputObjectAdapter = InputObjectAdapter(28)

    /**
     * Index 29 has no explicit branch. It reaches `AppComponent` through the `else` branches in
     * both `b` and `f`.
     */
    @JvmField
    val appComponent: InputObjectAdapter = InputObjectAdapter(29)
  }
}
