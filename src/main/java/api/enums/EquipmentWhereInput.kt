/*
 * Holds a where-filter of 70 Optional properties, of which only filterTagIn is taken from the
 * constructor while the rest start as Optional.Absent. equals, hashCode and toString each walk the
 * properties in declaration order. A property that is added or moved has to be handled in all
 * three to keep them consistent. equals and hashCode read the same set of properties, so equal
 * instances hash alike. toString labels each value with a schema-style name rather than its Kotlin
 * property name.
 */
package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.ui.helpers.HashHelper
/**
 * filterTagIn is the only filter the caller can set. Every other field is fixed to Optional.Absent, so
 * an instance always describes a single filterTag_in condition.
 */
class EquipmentWhereInput(
  filterTagIn: Optional<Any?>
) {
  /**
   * Every property is a read-only val, so none can be reassigned after construction. A fixed field
   * can only hold another value if its initializer is edited or a constructor parameter is added
   * for it.
   */
  val search: Optional<Any?> = Optional.Absent
  val and: Optional<Any?> = Optional.Absent
  val or: Optional<Any?> = Optional.Absent
  val not: Optional<Any?> = Optional.Absent
  val documentInStagesEvery: Optional<Any?> = Optional.Absent
  val documentInStagesSome: Optional<Any?> = Optional.Absent
  val documentInStagesNone: Optional<Any?> = Optional.Absent
  /**
   * publishedAt, updatedAt and createdAt each come with Not, In, NotIn, Lt, Lte, Gt and Gte
   * variants, which toString prints with suffixes such as _not_in and _gte.
   */
  val publishedAt: Optional<Any?> = Optional.Absent
  val publishedAtNot: Optional<Any?> = Optional.Absent
  val publishedAtIn: Optional<Any?> = Optional.Absent
  val publishedAtNotIn: Optional<Any?> = Optional.Absent
  val publishedAtLt: Optional<Any?> = Optional.Absent
  val publishedAtLte: Optional<Any?> = Optional.Absent
  val publishedAtGt: Optional<Any?> = Optional.Absent
  val publishedAtGte: Optional<Any?> = Optional.Absent
  val updatedAt: Optional<Any?> = Optional.Absent
  val updatedAtNot: Optional<Any?> = Optional.Absent
  val updatedAtIn: Optional<Any?> = Optional.Absent
  val updatedAtNotIn: Optional<Any?> = Optional.Absent
  val updatedAtLt: Optional<Any?> = Optional.Absent
  val updatedAtLte: Optional<Any?> = Optional.Absent
  val updatedAtGt: Optional<Any?> = Optional.Absent
  val updatedAtGte: Optional<Any?> = Optional.Absent
  val createdAt: Optional<Any?> = Optional.Absent
  val createdAtNot: Optional<Any?> = Optional.Absent
  val createdAtIn: Optional<Any?> = Optional.Absent
  val createdAtNotIn: Optional<Any?> = Optional.Absent
  val createdAtLt: Optional<Any?> = Optional.Absent
  val createdAtLte: Optional<Any?> = Optional.Absent
  val createdAtGt: Optional<Any?> = Optional.Absent
  val createdAtGte: Optional<Any?> = Optional.Absent
  /**
   * id, name and filterTag each come with Not, In, NotIn, Contains, NotContains, StartsWith,
   * NotStartsWith, EndsWith and NotEndsWith variants, while upsell has only a plain and a Not
   * variant.
   */
  val id: Optional<Any?> = Optional.Absent
  val idNot: Optional<Any?> = Optional.Absent
  val idIn: Optional<Any?> = Optional.Absent
  val idNotIn: Optional<Any?> = Optional.Absent
  val idContains: Optional<Any?> = Optional.Absent
  val idNotContains: Optional<Any?> = Optional.Absent
  val idStartsWith: Optional<Any?> = Optional.Absent
  val idNotStartsWith: Optional<Any?> = Optional.Absent
  val idEndsWith: Optional<Any?> = Optional.Absent
  val idNotEndsWith: Optional<Any?> = Optional.Absent
  val name: Optional<Any?> = Optional.Absent
  val nameNot: Optional<Any?> = Optional.Absent
  val nameIn: Optional<Any?> = Optional.Absent
  val nameNotIn: Optional<Any?> = Optional.Absent
  val nameContains: Optional<Any?> = Optional.Absent
  val nameNotContains: Optional<Any?> = Optional.Absent
  val nameStartsWith: Optional<Any?> = Optional.Absent
  val nameNotStartsWith: Optional<Any?> = Optional.Absent
  val nameEndsWith: Optional<Any?> = Optional.Absent
  val nameNotEndsWith: Optional<Any?> = Optional.Absent
  val upsell: Optional<Any?> = Optional.Absent
  val upsellNot: Optional<Any?> = Optional.Absent
  val filterTag: Optional<Any?> = Optional.Absent
  val filterTagNot: Optional<Any?> = Optional.Absent
  /**
   * In a property initializer the bare name filterTagIn resolves to the unmarked constructor
   * parameter, so this line copies the caller's value rather than reading the property itself.
   * Whatever Optional the caller passes, Present or Absent, is stored as it is.
   */
  val filterTagIn: Optional<Any?> = filterTagIn
  val filterTagNotIn: Optional<Any?> = Optional.Absent
  val filterTagContains: Optional<Any?> = Optional.Absent
  val filterTagNotContains: Optional<Any?> = Optional.Absent
  val filterTagStartsWith: Optional<Any?> = Optional.Absent
  val filterTagNotStartsWith: Optional<Any?> = Optional.Absent
  val filterTagEndsWith: Optional<Any?> = Optional.Absent
  val filterTagNotEndsWith: Optional<Any?> = Optional.Absent
  val publishedBy: Optional<Any?> = Optional.Absent
  val updatedBy: Optional<Any?> = Optional.Absent
  val createdBy: Optional<Any?> = Optional.Absent
  val icon: Optional<Any?> = Optional.Absent
  /**
   * These last three fields are printed by toString as scheduledIn_every, scheduledIn_some and
   * scheduledIn_none, the final three labels it writes.
   */
  val scheduledInEvery: Optional<Any?> = Optional.Absent
  val scheduledInSome: Optional<Any?> = Optional.Absent
  val scheduledInNone: Optional<Any?> = Optional.Absent

  /**
   * Equality checks every field in turn and stops at the first mismatch. Since the rest are always
   * Optional.Absent, only filterTagIn can make two instances unequal.
   */
  override fun equals(other: Any?): Boolean {
    // Identity shortcut: an instance equals itself without running all 70 comparisons.
    if (this === other) return true
    // Rejects null and any object that is not of this class. The class is final by Kotlin default,
    // so no subclass can reach the field comparisons.
    if (other !is EquipmentWhereInput) return false
    // Each fixed field holds Optional.Absent on both sides, so these checks pass and control falls
    // through to the next one. They still have to stay in step with the fields that hashCode
    // mixes.
    if (search != other.search) return false
    if (and != other.and) return false
    if (or != other.or) return false
    if (not != other.not) return false
    if (documentInStagesEvery != other.documentInStagesEvery) return false
    if (documentInStagesSome != other.documentInStagesSome) return false
    if (documentInStagesNone != other.documentInStagesNone) return false
    if (publishedAt != other.publishedAt) return false
    if (publishedAtNot != other.publishedAtNot) return false
    if (publishedAtIn != other.publishedAtIn) return false
    if (publishedAtNotIn != other.publishedAtNotIn) return false
    if (publishedAtLt != other.publishedAtLt) return false
    if (publishedAtLte != other.publishedAtLte) return false
    if (publishedAtGt != other.publishedAtGt) return false
    if (publishedAtGte != other.publishedAtGte) return false
    if (updatedAt != other.updatedAt) return false
    if (updatedAtNot != other.updatedAtNot) return false
    if (updatedAtIn != other.updatedAtIn) return false
    if (updatedAtNotIn != other.updatedAtNotIn) return false
    if (updatedAtLt != other.updatedAtLt) return false
    if (updatedAtLte != other.updatedAtLte) return false
    if (updatedAtGt != other.updatedAtGt) return false
    if (updatedAtGte != other.updatedAtGte) return false
    if (createdAt != other.createdAt) return false
    if (createdAtNot != other.createdAtNot) return false
    if (createdAtIn != other.createdAtIn) return false
    if (createdAtNotIn != other.createdAtNotIn) return false
    if (createdAtLt != other.createdAtLt) return false
    if (createdAtLte != other.createdAtLte) return false
    if (createdAtGt != other.createdAtGt) return false
    if (createdAtGte != other.createdAtGte) return false
    if (id != other.id) return false
    if (idNot != other.idNot) return false
    if (idIn != other.idIn) return false
    if (idNotIn != other.idNotIn) return false
    if (idContains != other.idContains) return false
    if (idNotContains != other.idNotContains) return false
    if (idStartsWith != other.idStartsWith) return false
    if (idNotStartsWith != other.idNotStartsWith) return false
    if (idEndsWith != other.idEndsWith) return false
    if (idNotEndsWith != other.idNotEndsWith) return false
    if (name != other.name) return false
    if (nameNot != other.nameNot) return false
    if (nameIn != other.nameIn) return false
    if (nameNotIn != other.nameNotIn) return false
    if (nameContains != other.nameContains) return false
    if (nameNotContains != other.nameNotContains) return false
    if (nameStartsWith != other.nameStartsWith) return false
    if (nameNotStartsWith != other.nameNotStartsWith) return false
    if (nameEndsWith != other.nameEndsWith) return false
    if (nameNotEndsWith != other.nameNotEndsWith) return false
    if (upsell != other.upsell) return false
    if (upsellNot != other.upsellNot) return false
    if (filterTag != other.filterTag) return false
    if (filterTagNot != other.filterTagNot) return false
    // This is the comparison that can actually fail. Apollo's Optional.Present is a data class, so
    // two Present wrappers are equal when their values are equal, and a Present never equals
    // Absent.
    if (filterTagIn != other.filterTagIn) return false
    if (filterTagNotIn != other.filterTagNotIn) return false
    if (filterTagContains != other.filterTagContains) return false
    if (filterTagNotContains != other.filterTagNotContains) return false
    if (filterTagStartsWith != other.filterTagStartsWith) return false
    if (filterTagNotStartsWith != other.filterTagNotStartsWith) return false
    if (filterTagEndsWith != other.filterTagEndsWith) return false
    if (filterTagNotEndsWith != other.filterTagNotEndsWith) return false
    if (publishedBy != other.publishedBy) return false
    if (updatedBy != other.updatedBy) return false
    if (createdBy != other.createdBy) return false
    if (icon != other.icon) return false
    if (scheduledInEvery != other.scheduledInEvery) return false
    if (scheduledInSome != other.scheduledInSome) return false
    if (scheduledInNone != other.scheduledInNone) return false
    // Reached only after all 70 comparisons match.
    return true
  }

  /**
   * Builds the hash by seeding from search and folding each later field into a running Int in
   * declaration order. Because equals compares the same fields, equal instances produce equal
   * hashes.
   */
  override fun hashCode(): Int {
    var h0 = search.hashCode()
    // Multiplies the seed by 31 before the second field is mixed in; for example, a seed of 10
    // becomes 310. Int arithmetic wraps on overflow rather than throwing.
    h0 = h0 * 31
    // Each call passes the field, the running hash and 31 to HashHelper.mixHashValue and keeps the
    // result. The order of these calls decides the final value, so reordering them changes every
    // hash but does not break agreement with equals.
    h0 = HashHelper.mixHashValue(and, h0, 31)
    h0 = HashHelper.mixHashValue(or, h0, 31)
    h0 = HashHelper.mixHashValue(not, h0, 31)
    h0 = HashHelper.mixHashValue(documentInStagesEvery, h0, 31)
    h0 = HashHelper.mixHashValue(documentInStagesSome, h0, 31)
    h0 = HashHelper.mixHashValue(documentInStagesNone, h0, 31)
    h0 = HashHelper.mixHashValue(publishedAt, h0, 31)
    h0 = HashHelper.mixHashValue(publishedAtNot, h0, 31)
    h0 = HashHelper.mixHashValue(publishedAtIn, h0, 31)
    h0 = HashHelper.mixHashValue(publishedAtNotIn, h0, 31)
    h0 = HashHelper.mixHashValue(publishedAtLt, h0, 31)
    h0 = HashHelper.mixHashValue(publishedAtLte, h0, 31)
    h0 = HashHelper.mixHashValue(publishedAtGt, h0, 31)
    h0 = HashHelper.mixHashValue(publishedAtGte, h0, 31)
    h0 = HashHelper.mixHashValue(updatedAt, h0, 31)
    h0 = HashHelper.mixHashValue(updatedAtNot, h0, 31)
    h0 = HashHelper.mixHashValue(updatedAtIn, h0, 31)
    h0 = HashHelper.mixHashValue(updatedAtNotIn, h0, 31)
    h0 = HashHelper.mixHashValue(updatedAtLt, h0, 31)
    h0 = HashHelper.mixHashValue(updatedAtLte, h0, 31)
    h0 = HashHelper.mixHashValue(updatedAtGt, h0, 31)
    h0 = HashHelper.mixHashValue(updatedAtGte, h0, 31)
    h0 = HashHelper.mixHashValue(createdAt, h0, 31)
    h0 = HashHelper.mixHashValue(createdAtNot, h0, 31)
    h0 = HashHelper.mixHashValue(createdAtIn, h0, 31)
    h0 = HashHelper.mixHashValue(createdAtNotIn, h0, 31)
    h0 = HashHelper.mixHashValue(createdAtLt, h0, 31)
    h0 = HashHelper.mixHashValue(createdAtLte, h0, 31)
    h0 = HashHelper.mixHashValue(createdAtGt, h0, 31)
    h0 = HashHelper.mixHashValue(createdAtGte, h0, 31)
    h0 = HashHelper.mixHashValue(id, h0, 31)
    h0 = HashHelper.mixHashValue(idNot, h0, 31)
    h0 = HashHelper.mixHashValue(idIn, h0, 31)
    h0 = HashHelper.mixHashValue(idNotIn, h0, 31)
    h0 = HashHelper.mixHashValue(idContains, h0, 31)
    h0 = HashHelper.mixHashValue(idNotContains, h0, 31)
    h0 = HashHelper.mixHashValue(idStartsWith, h0, 31)
    h0 = HashHelper.mixHashValue(idNotStartsWith, h0, 31)
    h0 = HashHelper.mixHashValue(idEndsWith, h0, 31)
    h0 = HashHelper.mixHashValue(idNotEndsWith, h0, 31)
    h0 = HashHelper.mixHashValue(name, h0, 31)
    h0 = HashHelper.mixHashValue(nameNot, h0, 31)
    h0 = HashHelper.mixHashValue(nameIn, h0, 31)
    h0 = HashHelper.mixHashValue(nameNotIn, h0, 31)
    h0 = HashHelper.mixHashValue(nameContains, h0, 31)
    h0 = HashHelper.mixHashValue(nameNotContains, h0, 31)
    h0 = HashHelper.mixHashValue(nameStartsWith, h0, 31)
    h0 = HashHelper.mixHashValue(nameNotStartsWith, h0, 31)
    h0 = HashHelper.mixHashValue(nameEndsWith, h0, 31)
    h0 = HashHelper.mixHashValue(nameNotEndsWith, h0, 31)
    h0 = HashHelper.mixHashValue(upsell, h0, 31)
    h0 = HashHelper.mixHashValue(upsellNot, h0, 31)
    h0 = HashHelper.mixHashValue(filterTag, h0, 31)
    h0 = HashHelper.mixHashValue(filterTagNot, h0, 31)
    // This is the only mixed-in value that varies between instances, so filters that differ in
    // filterTagIn are the ones that can hash apart.
    h0 = HashHelper.mixHashValue(filterTagIn, h0, 31)
    h0 = HashHelper.mixHashValue(filterTagNotIn, h0, 31)
    h0 = HashHelper.mixHashValue(filterTagContains, h0, 31)
    h0 = HashHelper.mixHashValue(filterTagNotContains, h0, 31)
    h0 = HashHelper.mixHashValue(filterTagStartsWith, h0, 31)
    h0 = HashHelper.mixHashValue(filterTagNotStartsWith, h0, 31)
    h0 = HashHelper.mixHashValue(filterTagEndsWith, h0, 31)
    h0 = HashHelper.mixHashValue(filterTagNotEndsWith, h0, 31)
    h0 = HashHelper.mixHashValue(publishedBy, h0, 31)
    h0 = HashHelper.mixHashValue(updatedBy, h0, 31)
    h0 = HashHelper.mixHashValue(createdBy, h0, 31)
    h0 = HashHelper.mixHashValue(icon, h0, 31)
    h0 = HashHelper.mixHashValue(scheduledInEvery, h0, 31)
    h0 = HashHelper.mixHashValue(scheduledInSome, h0, 31)
    // The last field is added straight to the running value with no multiply after it, so the
    // result is the mixed total plus scheduledInNone's hash.
    h0 = h0 + scheduledInNone.hashCode()
    return h0
  }

  override fun toString(): String {
    // Labels use schema-style spellings such as _search, AND, OR, NOT and underscores before
    // suffixes, not Kotlin property names, so searching output for a name like filterTagIn finds
    // nothing. The label order mirrors declaration order.
    val sb = StringBuilder("EquipmentWhereInput(_search=")
    sb.append(this.search)
    sb.append(", AND=")
    sb.append(this.and)
    sb.append(", OR=")
    // From here each HashHelper.appendFields call takes a value, the label of the next value, that
    // value, and then the label of the value that opens the following call. The labels therefore
    // chain from one call to the next, and a field inserted in the middle shifts every later
    // pairing.
    HashHelper.appendFields(sb, this.or, ", NOT=", this.not, ", documentInStages_every=")
    HashHelper.appendFields(sb, this.documentInStagesEvery, ", documentInStages_some=", this.documentInStagesSome, ", documentInStages_none=")
    HashHelper.appendFields(sb, this.documentInStagesNone, ", publishedAt=", this.publishedAt, ", publishedAt_not=")
    HashHelper.appendFields(sb, this.publishedAtNot, ", publishedAt_in=", this.publishedAtIn, ", publishedAt_not_in=")
    HashHelper.appendFields(sb, this.publishedAtNotIn, ", publishedAt_lt=", this.publishedAtLt, ", publishedAt_lte=")
    HashHelper.appendFields(sb, this.publishedAtLte, ", publishedAt_gt=", this.publishedAtGt, ", publishedAt_gte=")
    HashHelper.appendFields(sb, this.publishedAtGte, ", updatedAt=", this.updatedAt, ", updatedAt_not=")
    HashHelper.appendFields(sb, this.updatedAtNot, ", updatedAt_in=", this.updatedAtIn, ", updatedAt_not_in=")
    HashHelper.appendFields(sb, this.updatedAtNotIn, ", updatedAt_lt=", this.updatedAtLt, ", updatedAt_lte=")
    HashHelper.appendFields(sb, this.updatedAtLte, ", updatedAt_gt=", this.updatedAtGt, ", updatedAt_gte=")
    HashHelper.appendFields(sb, this.updatedAtGte, ", createdAt=", this.createdAt, ", createdAt_not=")
    HashHelper.appendFields(sb, this.createdAtNot, ", createdAt_in=", this.createdAtIn, ", createdAt_not_in=")
    HashHelper.appendFields(sb, this.createdAtNotIn, ", createdAt_lt=", this.createdAtLt, ", createdAt_lte=")
    HashHelper.appendFields(sb, this.createdAtLte, ", createdAt_gt=", this.createdAtGt, ", createdAt_gte=")
    HashHelper.appendFields(sb, this.createdAtGte, ", id=", this.id, ", id_not=")
    HashHelper.appendFields(sb, this.idNot, ", id_in=", this.idIn, ", id_not_in=")
    HashHelper.appendFields(sb, this.idNotIn, ", id_contains=", this.idContains, ", id_not_contains=")
    HashHelper.appendFields(sb, this.idNotContains, ", id_starts_with=", this.idStartsWith, ", id_not_starts_with=")
    HashHelper.appendFields(sb, this.idNotStartsWith, ", id_ends_with=", this.idEndsWith, ", id_not_ends_with=")
    // This call spans a group boundary: it ends the id group and begins the name group. A group's
    // calls cannot be dropped on their own without re-splitting the neighbouring calls.
    HashHelper.appendFields(sb, this.idNotEndsWith, ", name=", this.name, ", name_not=")
    HashHelper.appendFields(sb, this.nameNot, ", name_in=", this.nameIn, ", name_not_in=")
    HashHelper.appendFields(sb, this.nameNotIn, ", name_contains=", this.nameContains, ", name_not_contains=")
    HashHelper.appendFields(sb, this.nameNotContains, ", name_starts_with=", this.nameStartsWith, ", name_not_starts_with=")
    HashHelper.appendFields(sb, this.nameNotStartsWith, ", name_ends_with=", this.nameEndsWith, ", name_not_ends_with=")
    HashHelper.appendFields(sb, this.nameNotEndsWith, ", upsell=", this.upsell, ", upsell_not=")
    HashHelper.appendFields(sb, this.upsellNot, ", filterTag=", this.filterTag, ", filterTag_not=")
    // filterTagIn, the one caller-supplied value, is printed under the label filterTag_in.
    HashHelper.appendFields(sb, this.filterTagNot, ", filterTag_in=", this.filterTagIn, ", filterTag_not_in=")
    HashHelper.appendFields(sb, this.filterTagNotIn, ", filterTag_contains=", this.filterTagContains, ", filterTag_not_contains=")
    HashHelper.appendFields(sb, this.filterTagNotContains, ", filterTag_starts_with=", this.filterTagStartsWith, ", filterTag_not_starts_with=")
    HashHelper.appendFields(sb, this.filterTagNotStartsWith, ", filterTag_ends_with=", this.filterTagEndsWith, ", filterTag_not_ends_with=")
    HashHelper.appendFields(sb, this.filterTagNotEndsWith, ", publishedBy=", this.publishedBy, ", updatedBy=")
    HashHelper.appendFields(sb, this.updatedBy, ", createdBy=", this.createdBy, ", icon=")
    HashHelper.appendFields(sb, this.icon, ", scheduledIn_every=", this.scheduledInEvery, ", scheduledIn_some=")
    // scheduledInSome and scheduledInNone are appended directly because no full pair is left for
    // another appendFields call.
    sb.append(this.scheduledInSome)
    sb.append(", scheduledIn_none=")
    sb.append(this.scheduledInNone)
    // Closes the parenthesis that the StringBuilder's initial text opened.
    sb.append(")")
    return sb.toString()
  }
}
