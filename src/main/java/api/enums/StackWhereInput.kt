/*
 * Holds a filter for stack queries as a set of Apollo Optional values, three of them taken from
 * the constructor and the rest left absent. Nothing writes to any field after construction, so an
 * instance can be shared and its methods can be called in any order. The equals, hashCode and
 * toString methods each walk the same fields in the same order. Two instances compare equal only
 * when every field matches, the hash takes in every field that equals checks, and the printed form
 * uses underscore-style schema labels instead of the Kotlin property names.
 */
package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.ui.helpers.HashHelper

/**
 * Filter input where only three fields are settable: startDateLte, endDateGte and type come from
 * the constructor, and every other field is fixed to Optional.Absent. Passing Optional.Present values for the
 * first two selects stacks whose start date is on or before one bound and whose end date is on or
 * after another; a caller sets both to the same instant to find stacks that span it.
 */
class StackWhereInput(
    startDateLte: Optional.Present<Any?>,
    endDateGte: Optional.Present<Any?>,
    type: Optional.Present<Any?>
) {
    /**
     * toString prints this field under the label _search, not under its property name. In the same
     * way, and, or and not print as AND, OR and NOT, and the compound names below print in
     * underscore form, such as documentInStages_every. Searching printed output for a Kotlin name
     * will therefore miss most fields.
     */
    val search: Optional<Any?> = Optional.Absent

    /**
     * Declared as Optional<Any?> with no wrapped type, so nothing in this class limits what a
     * nested value could hold. Here it is only ever Absent.
     */
    val and: Optional<Any?> = Optional.Absent

    val or: Optional<Any?> = Optional.Absent

    val not: Optional<Any?> = Optional.Absent

    /**
     * The Every, Some and None fields for documentInStages, workouts and scheduledIn all follow
     * one naming pattern. Each one is still just a fixed Absent that equals, hashCode and toString
     * visit in declaration order.
     */
    val documentInStagesEvery: Optional<Any?> = Optional.Absent

    val documentInStagesSome: Optional<Any?> = Optional.Absent

    val documentInStagesNone: Optional<Any?> = Optional.Absent

    /**
     * The publishedAt, updatedAt and createdAt groups each have eight comparison fields. None of
     * them is reachable from the constructor, so a filter on those dates cannot be built with this
     * class as written.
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
     * The id and name groups add contains, starts-with and ends-with variants that the date groups
     * lack. toString prints them as id_contains, id_starts_with and so on.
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

    /**
     * Of the eight startDate comparison fields, only startDateLte below takes a caller value. The
     * others stay Absent.
     */
    val startDate: Optional<Any?> = Optional.Absent

    val startDateNot: Optional<Any?> = Optional.Absent

    val startDateIn: Optional<Any?> = Optional.Absent

    val startDateNotIn: Optional<Any?> = Optional.Absent

    val startDateLt: Optional<Any?> = Optional.Absent

    /**
     * The constructor parameter is typed Optional.Present, so a caller cannot pass Absent here.
     * The wrapped value is Any?, so Present(null) still compiles and is stored as given. The field
     * itself is widened to Optional<Any?> to match its neighbours.
     */
    val startDateLte: Optional<Any?> = startDateLte

    val startDateGt: Optional<Any?> = Optional.Absent

    val startDateGte: Optional<Any?> = Optional.Absent

    /**
     * Of the endDate group, only endDateGte is set from the constructor. Combined with
     * startDateLte, giving both the same instant t keeps stacks with startDate ≤ t and endDate ≥
     * t.
     */
    val endDate: Optional<Any?> = Optional.Absent

    val endDateNot: Optional<Any?> = Optional.Absent

    val endDateIn: Optional<Any?> = Optional.Absent

    val endDateNotIn: Optional<Any?> = Optional.Absent

    val endDateLt: Optional<Any?> = Optional.Absent

    val endDateLte: Optional<Any?> = Optional.Absent

    val endDateGt: Optional<Any?> = Optional.Absent

    /**
     * Stores the second constructor argument unchanged. As with startDateLte, the parameter type
     * forces a Present wrapper, though the inner value may be null.
     */
    val endDateGte: Optional<Any?> = endDateGte

    /**
     * The identifier group has lt, lte, gt and gte variants like the date groups, but no contains
     * or starts-with variants like id and name.
     */
    val identifier: Optional<Any?> = Optional.Absent

    val identifierNot: Optional<Any?> = Optional.Absent

    val identifierIn: Optional<Any?> = Optional.Absent

    val identifierNotIn: Optional<Any?> = Optional.Absent

    val identifierLt: Optional<Any?> = Optional.Absent

    val identifierLte: Optional<Any?> = Optional.Absent

    val identifierGt: Optional<Any?> = Optional.Absent

    val identifierGte: Optional<Any?> = Optional.Absent

    /**
     * publishedBy, updatedBy and createdBy each have a single field, with no comparison suffixes.
     */
    val publishedBy: Optional<Any?> = Optional.Absent

    val updatedBy: Optional<Any?> = Optional.Absent

    val createdBy: Optional<Any?> = Optional.Absent

    val workoutsEvery: Optional<Any?> = Optional.Absent

    val workoutsSome: Optional<Any?> = Optional.Absent

    val workoutsNone: Optional<Any?> = Optional.Absent

    val modality: Optional<Any?> = Optional.Absent

    val modalityNot: Optional<Any?> = Optional.Absent

    val modalityIn: Optional<Any?> = Optional.Absent

    val modalityNotIn: Optional<Any?> = Optional.Absent

    /**
     * The third constructor argument. It is the only field in the type group that is not Absent,
     * so typeNot, typeIn and typeNotIn cannot be combined with it through this class.
     */
    val type: Optional<Any?> = type

    val typeNot: Optional<Any?> = Optional.Absent

    val typeIn: Optional<Any?> = Optional.Absent

    val typeNotIn: Optional<Any?> = Optional.Absent

    val scheduledInEvery: Optional<Any?> = Optional.Absent

    val scheduledInSome: Optional<Any?> = Optional.Absent

    val scheduledInNone: Optional<Any?> = Optional.Absent

    /**
     * Compares every field, including the ones fixed to Optional.Absent. That keeps equality correct if
     * any of those defaults is later turned into a constructor parameter, as long as the new field
     * keeps its line here.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check returns early when an instance is compared with itself, skipping all
        // the field comparisons below.
        if (this === other) return true
        // StackWhereInput is a final class, so this is check accepts only instances of this exact
        // class. After it, other is smart-cast, which lets the following lines read other.search
        // and the rest.
        if (other !is StackWhereInput) return false
        // Each != on Optional uses its equals. Optional.Present is a data class, so two Present
        // wrappers match when their values are equal. For example, Present(t) built twice from
        // equal t values compares equal, while Present(t) against Absent returns false here.
        if (search != other.search) return false
        if (and != other.and) return false
        if (or != other.or) return false
        if (not != other.not) return false
        // Fields fixed to Absent on both sides pass every line in this block. In practice the
        // result of equals depends only on the three lines for startDateLte, endDateGte and type.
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
        if (startDate != other.startDate) return false
        if (startDateNot != other.startDateNot) return false
        if (startDateIn != other.startDateIn) return false
        if (startDateNotIn != other.startDateNotIn) return false
        if (startDateLt != other.startDateLt) return false
        // The first field that can differ between two instances built from this constructor. For
        // example, StackWhereInput(Present(a), Present(b), Present(k)) and
        // StackWhereInput(Present(c), Present(b), Present(k)) return false here when a != c.
        if (startDateLte != other.startDateLte) return false
        if (startDateGt != other.startDateGt) return false
        if (startDateGte != other.startDateGte) return false
        if (endDate != other.endDate) return false
        if (endDateNot != other.endDateNot) return false
        if (endDateIn != other.endDateIn) return false
        if (endDateNotIn != other.endDateNotIn) return false
        if (endDateLt != other.endDateLt) return false
        if (endDateLte != other.endDateLte) return false
        if (endDateGt != other.endDateGt) return false
        // The second caller-set field. Two filters with the same startDateLte but different
        // endDateGte bounds are told apart at this line.
        if (endDateGte != other.endDateGte) return false
        if (identifier != other.identifier) return false
        if (identifierNot != other.identifierNot) return false
        if (identifierIn != other.identifierIn) return false
        if (identifierNotIn != other.identifierNotIn) return false
        if (identifierLt != other.identifierLt) return false
        if (identifierLte != other.identifierLte) return false
        if (identifierGt != other.identifierGt) return false
        if (identifierGte != other.identifierGte) return false
        if (publishedBy != other.publishedBy) return false
        if (updatedBy != other.updatedBy) return false
        if (createdBy != other.createdBy) return false
        if (workoutsEvery != other.workoutsEvery) return false
        if (workoutsSome != other.workoutsSome) return false
        if (workoutsNone != other.workoutsNone) return false
        if (modality != other.modality) return false
        if (modalityNot != other.modalityNot) return false
        if (modalityIn != other.modalityIn) return false
        if (modalityNotIn != other.modalityNotIn) return false
        // The third caller-set field. Filters with equal date bounds but different type values
        // reach this line and return false.
        if (type != other.type) return false
        if (typeNot != other.typeNot) return false
        if (typeIn != other.typeIn) return false
        if (typeNotIn != other.typeNotIn) return false
        if (scheduledInEvery != other.scheduledInEvery) return false
        if (scheduledInSome != other.scheduledInSome) return false
        if (scheduledInNone != other.scheduledInNone) return false
        // Reached only after every field has matched, so two instances built from equal
        // constructor arguments are equal.
        return true
    }

    /**
     * The running result is passed into each hashStep call and replaced by what it returns, so
     * each step builds on the ones above it. Every field compared in equals also feeds this chain,
     * which keeps equal instances on the same input values. A field added to equals needs its
     * matching line here as well.
     */
    override fun hashCode(): Int {
        // The chain is seeded from search directly, without a hashStep call. Kotlin Int
        // multiplication wraps silently on overflow, so a large hash times 31 turns into some
        // other Int instead of throwing.
        var result = search.hashCode() * 31
        result = HashHelper.hashStep(and, result, 31)
        result = HashHelper.hashStep(or, result, 31)
        result = HashHelper.hashStep(not, result, 31)
        result = HashHelper.hashStep(documentInStagesEvery, result, 31)
        result = HashHelper.hashStep(documentInStagesSome, result, 31)
        result = HashHelper.hashStep(documentInStagesNone, result, 31)
        result = HashHelper.hashStep(publishedAt, result, 31)
        result = HashHelper.hashStep(publishedAtNot, result, 31)
        result = HashHelper.hashStep(publishedAtIn, result, 31)
        result = HashHelper.hashStep(publishedAtNotIn, result, 31)
        result = HashHelper.hashStep(publishedAtLt, result, 31)
        result = HashHelper.hashStep(publishedAtLte, result, 31)
        result = HashHelper.hashStep(publishedAtGt, result, 31)
        result = HashHelper.hashStep(publishedAtGte, result, 31)
        result = HashHelper.hashStep(updatedAt, result, 31)
        result = HashHelper.hashStep(updatedAtNot, result, 31)
        result = HashHelper.hashStep(updatedAtIn, result, 31)
        result = HashHelper.hashStep(updatedAtNotIn, result, 31)
        result = HashHelper.hashStep(updatedAtLt, result, 31)
        result = HashHelper.hashStep(updatedAtLte, result, 31)
        result = HashHelper.hashStep(updatedAtGt, result, 31)
        result = HashHelper.hashStep(updatedAtGte, result, 31)
        result = HashHelper.hashStep(createdAt, result, 31)
        result = HashHelper.hashStep(createdAtNot, result, 31)
        result = HashHelper.hashStep(createdAtIn, result, 31)
        result = HashHelper.hashStep(createdAtNotIn, result, 31)
        result = HashHelper.hashStep(createdAtLt, result, 31)
        result = HashHelper.hashStep(createdAtLte, result, 31)
        result = HashHelper.hashStep(createdAtGt, result, 31)
        result = HashHelper.hashStep(createdAtGte, result, 31)
        result = HashHelper.hashStep(id, result, 31)
        result = HashHelper.hashStep(idNot, result, 31)
        result = HashHelper.hashStep(idIn, result, 31)
        result = HashHelper.hashStep(idNotIn, result, 31)
        result = HashHelper.hashStep(idContains, result, 31)
        result = HashHelper.hashStep(idNotContains, result, 31)
        result = HashHelper.hashStep(idStartsWith, result, 31)
        result = HashHelper.hashStep(idNotStartsWith, result, 31)
        result = HashHelper.hashStep(idEndsWith, result, 31)
        result = HashHelper.hashStep(idNotEndsWith, result, 31)
        result = HashHelper.hashStep(name, result, 31)
        result = HashHelper.hashStep(nameNot, result, 31)
        result = HashHelper.hashStep(nameIn, result, 31)
        result = HashHelper.hashStep(nameNotIn, result, 31)
        result = HashHelper.hashStep(nameContains, result, 31)
        result = HashHelper.hashStep(nameNotContains, result, 31)
        result = HashHelper.hashStep(nameStartsWith, result, 31)
        result = HashHelper.hashStep(nameNotStartsWith, result, 31)
        result = HashHelper.hashStep(nameEndsWith, result, 31)
        result = HashHelper.hashStep(nameNotEndsWith, result, 31)
        result = HashHelper.hashStep(startDate, result, 31)
        result = HashHelper.hashStep(startDateNot, result, 31)
        result = HashHelper.hashStep(startDateIn, result, 31)
        result = HashHelper.hashStep(startDateNotIn, result, 31)
        result = HashHelper.hashStep(startDateLt, result, 31)
        // startDateLte enters the chain at the same position it holds in equals. A change in its
        // wrapped value flows through every later step into the final result.
        result = HashHelper.hashStep(startDateLte, result, 31)
        result = HashHelper.hashStep(startDateGt, result, 31)
        result = HashHelper.hashStep(startDateGte, result, 31)
        result = HashHelper.hashStep(endDate, result, 31)
        result = HashHelper.hashStep(endDateNot, result, 31)
        result = HashHelper.hashStep(endDateIn, result, 31)
        result = HashHelper.hashStep(endDateNotIn, result, 31)
        result = HashHelper.hashStep(endDateLt, result, 31)
        result = HashHelper.hashStep(endDateLte, result, 31)
        result = HashHelper.hashStep(endDateGt, result, 31)
        // endDateGte, the second constructor-supplied field, is folded in here.
        result = HashHelper.hashStep(endDateGte, result, 31)
        result = HashHelper.hashStep(identifier, result, 31)
        result = HashHelper.hashStep(identifierNot, result, 31)
        result = HashHelper.hashStep(identifierIn, result, 31)
        result = HashHelper.hashStep(identifierNotIn, result, 31)
        result = HashHelper.hashStep(identifierLt, result, 31)
        result = HashHelper.hashStep(identifierLte, result, 31)
        result = HashHelper.hashStep(identifierGt, result, 31)
        result = HashHelper.hashStep(identifierGte, result, 31)
        result = HashHelper.hashStep(publishedBy, result, 31)
        result = HashHelper.hashStep(updatedBy, result, 31)
        result = HashHelper.hashStep(createdBy, result, 31)
        result = HashHelper.hashStep(workoutsEvery, result, 31)
        result = HashHelper.hashStep(workoutsSome, result, 31)
        result = HashHelper.hashStep(workoutsNone, result, 31)
        result = HashHelper.hashStep(modality, result, 31)
        result = HashHelper.hashStep(modalityNot, result, 31)
        result = HashHelper.hashStep(modalityIn, result, 31)
        result = HashHelper.hashStep(modalityNotIn, result, 31)
        // type, the third constructor-supplied field. Its position near the end means only a few
        // fixed Absent steps follow it.
        result = HashHelper.hashStep(type, result, 31)
        result = HashHelper.hashStep(typeNot, result, 31)
        result = HashHelper.hashStep(typeIn, result, 31)
        result = HashHelper.hashStep(typeNotIn, result, 31)
        result = HashHelper.hashStep(scheduledInEvery, result, 31)
        result = HashHelper.hashStep(scheduledInSome, result, 31)
        // The last field is added to the chain result instead of passed through hashStep. This
        // addition also wraps on Int overflow, so the returned value can be negative.
        return scheduledInNone.hashCode() + result
    }

    /**
     * Builds the whole text in one StringBuilder. Each Optional is appended through its own
     * toString, so a set field prints in the Present wrapper form with its value inside, and fixed
     * fields print as Absent does.
     */
    override fun toString(): String = buildString {
        // The class name opens the output and the first label is _search, matching the label
        // scheme described at the search field. Printed output for a typical instance looks like
        // StackWhereInput(_search=…, AND=…, …) with one entry per field.
        append("StackWhereInput(_search=")
        append(search)
        // The combinator labels are upper case here, though the properties are lower case and, or
        // and not.
        append(", AND=")
        append(and)
        append(", OR=")
        append(or)
        append(", NOT=")
        append(not)
        // From here on, compound names print with underscores, such as documentInStages_every and
        // publishedAt_not_in. Simple names like publishedAt, id and name print unchanged.
        append(", documentInStages_every=")
        append(documentInStagesEvery)
        append(", documentInStages_some=")
        append(documentInStagesSome)
        append(", documentInStages_none=")
        append(documentInStagesNone)
        append(", publishedAt=")
        append(publishedAt)
        append(", publishedAt_not=")
        append(publishedAtNot)
        append(", publishedAt_in=")
        append(publishedAtIn)
        append(", publishedAt_not_in=")
        append(publishedAtNotIn)
        append(", publishedAt_lt=")
        append(publishedAtLt)
        append(", publishedAt_lte=")
        append(publishedAtLte)
        append(", publishedAt_gt=")
        append(publishedAtGt)
        append(", publishedAt_gte=")
        append(publishedAtGte)
        append(", updatedAt=")
        append(updatedAt)
        append(", updatedAt_not=")
        append(updatedAtNot)
        append(", updatedAt_in=")
        append(updatedAtIn)
        append(", updatedAt_not_in=")
        append(updatedAtNotIn)
        append(", updatedAt_lt=")
        append(updatedAtLt)
        append(", updatedAt_lte=")
        append(updatedAtLte)
        append(", updatedAt_gt=")
        append(updatedAtGt)
        append(", updatedAt_gte=")
        append(updatedAtGte)
        append(", createdAt=")
        append(createdAt)
        append(", createdAt_not=")
        append(createdAtNot)
        append(", createdAt_in=")
        append(createdAtIn)
        append(", createdAt_not_in=")
        append(createdAtNotIn)
        append(", createdAt_lt=")
        append(createdAtLt)
        append(", createdAt_lte=")
        append(createdAtLte)
        append(", createdAt_gt=")
        append(createdAtGt)
        append(", createdAt_gte=")
        append(createdAtGte)
        append(", id=")
        append(id)
        append(", id_not=")
        append(idNot)
        append(", id_in=")
        append(idIn)
        append(", id_not_in=")
        append(idNotIn)
        append(", id_contains=")
        append(idContains)
        append(", id_not_contains=")
        append(idNotContains)
        append(", id_starts_with=")
        append(idStartsWith)
        append(", id_not_starts_with=")
        append(idNotStartsWith)
        append(", id_ends_with=")
        append(idEndsWith)
        append(", id_not_ends_with=")
        append(idNotEndsWith)
        append(", name=")
        append(name)
        append(", name_not=")
        append(nameNot)
        append(", name_in=")
        append(nameIn)
        append(", name_not_in=")
        append(nameNotIn)
        append(", name_contains=")
        append(nameContains)
        append(", name_not_contains=")
        append(nameNotContains)
        append(", name_starts_with=")
        append(nameStartsWith)
        append(", name_not_starts_with=")
        append(nameNotStartsWith)
        append(", name_ends_with=")
        append(nameEndsWith)
        append(", name_not_ends_with=")
        append(nameNotEndsWith)
        append(", startDate=")
        append(startDate)
        append(", startDate_not=")
        append(startDateNot)
        append(", startDate_in=")
        append(startDateIn)
        append(", startDate_not_in=")
        append(startDateNotIn)
        append(", startDate_lt=")
        append(startDateLt)
        // The startDate_lte entry is where a caller's first constructor value shows up in printed
        // output.
        append(", startDate_lte=")
        append(startDateLte)
        append(", startDate_gt=")
        append(startDateGt)
        append(", startDate_gte=")
        append(startDateGte)
        append(", endDate=")
        append(endDate)
        append(", endDate_not=")
        append(endDateNot)
        append(", endDate_in=")
        append(endDateIn)
        append(", endDate_not_in=")
        append(endDateNotIn)
        append(", endDate_lt=")
        append(endDateLt)
        append(", endDate_lte=")
        append(endDateLte)
        append(", endDate_gt=")
        append(endDateGt)
        // The endDate_gte entry shows the second constructor value.
        append(", endDate_gte=")
        append(endDateGte)
        append(", identifier=")
        append(identifier)
        append(", identifier_not=")
        append(identifierNot)
        append(", identifier_in=")
        append(identifierIn)
        append(", identifier_not_in=")
        append(identifierNotIn)
        append(", identifier_lt=")
        append(identifierLt)
        append(", identifier_lte=")
        append(identifierLte)
        append(", identifier_gt=")
        append(identifierGt)
        append(", identifier_gte=")
        append(identifierGte)
        append(", publishedBy=")
        append(publishedBy)
        append(", updatedBy=")
        append(updatedBy)
        append(", createdBy=")
        append(createdBy)
        append(", workouts_every=")
        append(workoutsEvery)
        append(", workouts_some=")
        append(workoutsSome)
        append(", workouts_none=")
        append(workoutsNone)
        append(", modality=")
        append(modality)
        append(", modality_not=")
        append(modalityNot)
        append(", modality_in=")
        append(modalityIn)
        append(", modality_not_in=")
        append(modalityNotIn)
        // The type entry shows the third constructor value. Its neighbours type_not, type_in and
        // type_not_in stay Absent.
        append(", type=")
        append(type)
        append(", type_not=")
        append(typeNot)
        append(", type_in=")
        append(typeIn)
        append(", type_not_in=")
        append(typeNotIn)
        append(", scheduledIn_every=")
        append(scheduledInEvery)
        append(", scheduledIn_some=")
        append(scheduledInSome)
        append(", scheduledIn_none=")
        append(scheduledInNone)
        // Closes the parenthesis opened with the class name, after the last field,
        // scheduledIn_none. A field added to the class needs its label and value placed before
        // this line to appear in the output.
        append(")")
    }
}
