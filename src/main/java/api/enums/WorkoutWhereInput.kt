/*
 * Holds a workout filter built from 153 optional parameters, each defaulting to Optional.Absent so
 * a caller passes only the filters it needs. Fourteen of these parameters are declared val and
 * become properties. No code here reads the others after construction. The three overrides follow
 * that split together: equals compares the fourteen properties, hashCode folds them in at their
 * declared positions with a fixed absent hash in every other slot, and toString prints every
 * parameter name in order. A change to which parameters are kept must be made in all three
 * overrides at once.
 */
package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Only the filters declared as properties are kept; every other filter is
 * accepted but dropped and reported as [Optional.Absent] by equals, hashCode and toString.
 */
class WorkoutWhereInput(
    _search: Optional<Any?> = Optional.Absent,
    AND: Optional<Any?> = Optional.Absent,
    OR: Optional<Any?> = Optional.Absent,
    NOT: Optional<Any?> = Optional.Absent,
    documentInStages_every: Optional<Any?> = Optional.Absent,
    documentInStages_some: Optional<Any?> = Optional.Absent,
    documentInStages_none: Optional<Any?> = Optional.Absent,
    id: Optional<Any?> = Optional.Absent,
    id_not: Optional<Any?> = Optional.Absent,
    id_in: Optional<Any?> = Optional.Absent,
    id_not_in: Optional<Any?> = Optional.Absent,
    id_contains: Optional<Any?> = Optional.Absent,
    id_not_contains: Optional<Any?> = Optional.Absent,
    id_starts_with: Optional<Any?> = Optional.Absent,
    id_not_starts_with: Optional<Any?> = Optional.Absent,
    id_ends_with: Optional<Any?> = Optional.Absent,
    id_not_ends_with: Optional<Any?> = Optional.Absent,
    createdAt: Optional<Any?> = Optional.Absent,
    createdAt_not: Optional<Any?> = Optional.Absent,
    createdAt_in: Optional<Any?> = Optional.Absent,
    createdAt_not_in: Optional<Any?> = Optional.Absent,
    createdAt_lt: Optional<Any?> = Optional.Absent,
    createdAt_lte: Optional<Any?> = Optional.Absent,
    createdAt_gt: Optional<Any?> = Optional.Absent,
    createdAt_gte: Optional<Any?> = Optional.Absent,
    updatedAt: Optional<Any?> = Optional.Absent,
    updatedAt_not: Optional<Any?> = Optional.Absent,
    updatedAt_in: Optional<Any?> = Optional.Absent,
    updatedAt_not_in: Optional<Any?> = Optional.Absent,
    updatedAt_lt: Optional<Any?> = Optional.Absent,
    updatedAt_lte: Optional<Any?> = Optional.Absent,
    updatedAt_gt: Optional<Any?> = Optional.Absent,
    updatedAt_gte: Optional<Any?> = Optional.Absent,
    publishedAt: Optional<Any?> = Optional.Absent,
    publishedAt_not: Optional<Any?> = Optional.Absent,
    publishedAt_in: Optional<Any?> = Optional.Absent,
    publishedAt_not_in: Optional<Any?> = Optional.Absent,
    publishedAt_lt: Optional<Any?> = Optional.Absent,
    publishedAt_lte: Optional<Any?> = Optional.Absent,
    publishedAt_gt: Optional<Any?> = Optional.Absent,
    publishedAt_gte: Optional<Any?> = Optional.Absent,
    identifier: Optional<Any?> = Optional.Absent,
    identifier_not: Optional<Any?> = Optional.Absent,
    val identifier_in: Optional<Any?> = Optional.Absent,
    val identifier_not_in: Optional<Any?> = Optional.Absent,
    identifier_lt: Optional<Any?> = Optional.Absent,
    identifier_lte: Optional<Any?> = Optional.Absent,
    identifier_gt: Optional<Any?> = Optional.Absent,
    identifier_gte: Optional<Any?> = Optional.Absent,
    qa: Optional<Any?> = Optional.Absent,
    qa_not: Optional<Any?> = Optional.Absent,
    title: Optional<Any?> = Optional.Absent,
    title_not: Optional<Any?> = Optional.Absent,
    title_in: Optional<Any?> = Optional.Absent,
    title_not_in: Optional<Any?> = Optional.Absent,
    title_contains: Optional<Any?> = Optional.Absent,
    title_not_contains: Optional<Any?> = Optional.Absent,
    title_starts_with: Optional<Any?> = Optional.Absent,
    title_not_starts_with: Optional<Any?> = Optional.Absent,
    title_ends_with: Optional<Any?> = Optional.Absent,
    title_not_ends_with: Optional<Any?> = Optional.Absent,
    description: Optional<Any?> = Optional.Absent,
    description_not: Optional<Any?> = Optional.Absent,
    description_in: Optional<Any?> = Optional.Absent,
    description_not_in: Optional<Any?> = Optional.Absent,
    description_contains: Optional<Any?> = Optional.Absent,
    description_not_contains: Optional<Any?> = Optional.Absent,
    description_starts_with: Optional<Any?> = Optional.Absent,
    description_not_starts_with: Optional<Any?> = Optional.Absent,
    description_ends_with: Optional<Any?> = Optional.Absent,
    description_not_ends_with: Optional<Any?> = Optional.Absent,
    filmingDate: Optional<Any?> = Optional.Absent,
    filmingDate_not: Optional<Any?> = Optional.Absent,
    filmingDate_in: Optional<Any?> = Optional.Absent,
    filmingDate_not_in: Optional<Any?> = Optional.Absent,
    filmingDate_lt: Optional<Any?> = Optional.Absent,
    filmingDate_lte: Optional<Any?> = Optional.Absent,
    filmingDate_gt: Optional<Any?> = Optional.Absent,
    filmingDate_gte: Optional<Any?> = Optional.Absent,
    releaseDate: Optional<Any?> = Optional.Absent,
    releaseDate_not: Optional<Any?> = Optional.Absent,
    releaseDate_in: Optional<Any?> = Optional.Absent,
    releaseDate_not_in: Optional<Any?> = Optional.Absent,
    releaseDate_lt: Optional<Any?> = Optional.Absent,
    val releaseDate_lte: Optional<Any?> = Optional.Absent,
    releaseDate_gt: Optional<Any?> = Optional.Absent,
    val releaseDate_gte: Optional<Any?> = Optional.Absent,
    duration: Optional<Any?> = Optional.Absent,
    duration_not: Optional<Any?> = Optional.Absent,
    val duration_in: Optional<Any?> = Optional.Absent,
    duration_not_in: Optional<Any?> = Optional.Absent,
    duration_lt: Optional<Any?> = Optional.Absent,
    duration_lte: Optional<Any?> = Optional.Absent,
    duration_gt: Optional<Any?> = Optional.Absent,
    duration_gte: Optional<Any?> = Optional.Absent,
    numberOfRounds: Optional<Any?> = Optional.Absent,
    numberOfRounds_not: Optional<Any?> = Optional.Absent,
    val numberOfRounds_in: Optional<Any?> = Optional.Absent,
    numberOfRounds_not_in: Optional<Any?> = Optional.Absent,
    numberOfRounds_lt: Optional<Any?> = Optional.Absent,
    numberOfRounds_lte: Optional<Any?> = Optional.Absent,
    numberOfRounds_gt: Optional<Any?> = Optional.Absent,
    numberOfRounds_gte: Optional<Any?> = Optional.Absent,
    videoURL: Optional<Any?> = Optional.Absent,
    videoURL_not: Optional<Any?> = Optional.Absent,
    videoURL_in: Optional<Any?> = Optional.Absent,
    videoURL_not_in: Optional<Any?> = Optional.Absent,
    videoURL_contains: Optional<Any?> = Optional.Absent,
    videoURL_not_contains: Optional<Any?> = Optional.Absent,
    videoURL_starts_with: Optional<Any?> = Optional.Absent,
    videoURL_not_starts_with: Optional<Any?> = Optional.Absent,
    videoURL_ends_with: Optional<Any?> = Optional.Absent,
    videoURL_not_ends_with: Optional<Any?> = Optional.Absent,
    val visible: Optional<Any?> = Optional.Absent,
    visible_not: Optional<Any?> = Optional.Absent,
    val trackers: Optional<Any?> = Optional.Absent,
    trackers_not: Optional<Any?> = Optional.Absent,
    val available: Optional<Any?> = Optional.Absent,
    available_not: Optional<Any?> = Optional.Absent,
    programming_json_path_exists: Optional<Any?> = Optional.Absent,
    programming_value_recursive: Optional<Any?> = Optional.Absent,
    createdBy: Optional<Any?> = Optional.Absent,
    updatedBy: Optional<Any?> = Optional.Absent,
    publishedBy: Optional<Any?> = Optional.Absent,
    val trainer: Optional<Any?> = Optional.Absent,
    image: Optional<Any?> = Optional.Absent,
    equipment_every: Optional<Any?> = Optional.Absent,
    val equipment_some: Optional<Any?> = Optional.Absent,
    equipment_none: Optional<Any?> = Optional.Absent,
    type: Optional<Any?> = Optional.Absent,
    type_not: Optional<Any?> = Optional.Absent,
    val type_in: Optional<Any?> = Optional.Absent,
    type_not_in: Optional<Any?> = Optional.Absent,
    subtype: Optional<Any?> = Optional.Absent,
    subtype_not: Optional<Any?> = Optional.Absent,
    subtype_contains_all: Optional<Any?> = Optional.Absent,
    val subtype_contains_some: Optional<Any?> = Optional.Absent,
    subtype_contains_none: Optional<Any?> = Optional.Absent,
    comboLevel: Optional<Any?> = Optional.Absent,
    comboLevel_not: Optional<Any?> = Optional.Absent,
    val comboLevel_in: Optional<Any?> = Optional.Absent,
    comboLevel_not_in: Optional<Any?> = Optional.Absent,
    stance: Optional<Any?> = Optional.Absent,
    stance_not: Optional<Any?> = Optional.Absent,
    stance_in: Optional<Any?> = Optional.Absent,
    stance_not_in: Optional<Any?> = Optional.Absent,
    productionStatus: Optional<Any?> = Optional.Absent,
    productionStatus_not: Optional<Any?> = Optional.Absent,
    productionStatus_in: Optional<Any?> = Optional.Absent,
    productionStatus_not_in: Optional<Any?> = Optional.Absent,
    scheduledIn_every: Optional<Any?> = Optional.Absent,
    scheduledIn_some: Optional<Any?> = Optional.Absent,
    scheduledIn_none: Optional<Any?> = Optional.Absent,
) {

    // region Overrides

    override fun equals(other: Any?): Boolean {
        // An instance compared with itself returns true at once, without walking the fourteen
        // comparisons below.
        if (this === other) return true
        // The is-check also turns away null. The class is not open, so a match is always exactly a
        // WorkoutWhereInput and the comparison is symmetric.
        if (other !is WorkoutWhereInput) return false

        // Only the fourteen val parameters are compared, each with Optional's own equals. For
        // example, WorkoutWhereInput(title = Optional.Present("a")) equals WorkoutWhereInput(),
        // because title is never stored. The leading true adds no condition, so the result is just
        // the conjunction of the kept comparisons.
        return true
                && identifier_in == other.identifier_in
                && identifier_not_in == other.identifier_not_in
                && releaseDate_lte == other.releaseDate_lte
                && releaseDate_gte == other.releaseDate_gte
                && duration_in == other.duration_in
                && numberOfRounds_in == other.numberOfRounds_in
                && visible == other.visible
                && trackers == other.trackers
                && available == other.available
                && trainer == other.trainer
                && equipment_some == other.equipment_some
                && type_in == other.type_in
                && subtype_contains_some == other.subtype_contains_some
                && comboLevel_in == other.comboLevel_in

    }

    // Equal instances must hash alike, so this reads exactly the properties that equals compares
    // and nothing else. Every constructor parameter still takes one slot, in declaration order.
    // Dropped filters contribute the constant hash of Optional.Absent, so the result depends only on
    // the kept values and their positions. Adding, removing or reordering a parameter means
    // adjusting the neighbouring skip count, or the slots no longer line up with the declaration.
    // Changing a filter from dropped to kept, or the reverse, also means editing equals and
    // toString to match.
    override fun hashCode(): Int {
        // The absent hash is computed once and reused for all 139 dropped slots. The _search slot
        // seeds the accumulator directly instead of going through 31 * 0 + absent, so it still
        // counts as slot 1 of 153.
        val absent = Optional.Absent.hashCode()
        // _search
        var result = absent

        // Folds in the given number of dropped (absent) filters.
        fun skip(count: Int) {
            // Each skipped slot applies the same step as a kept one, so a run of n dropped filters
            // scales every earlier contribution by 31 to the power n. With a as the absent hash,
            // result starts at a for _search, and one skip gives 31a + a = 32a. Int multiplication
            // wraps silently on overflow in Kotlin, so long runs such as skip(42) never throw.
            repeat(count) { result = 31 * result + absent }
        }

        // AND .. identifier_not
        skip(42)
        // identifier_in lands in slot 44: the seed takes slot 1 and the 42 skips take slots 2 to
        // 43.
        result = 31 * result + identifier_in.hashCode()
        // identifier_not_in follows identifier_in directly as slot 45, so no skip sits between
        // them.
        result = 31 * result + identifier_not_in.hashCode()
        // identifier_lt .. releaseDate_lt
        skip(39)
        // Thirty-nine skips cover slots 46 to 84, which puts releaseDate_lte in slot 85.
        result = 31 * result + releaseDate_lte.hashCode()
        // releaseDate_gt
        skip(1)
        // releaseDate_gte takes slot 87, after one skip for releaseDate_gt in slot 86.
        result = 31 * result + releaseDate_gte.hashCode()
        // duration, duration_not
        skip(2)
        // duration_in takes slot 90, after duration and duration_not in slots 88 and 89.
        result = 31 * result + duration_in.hashCode()
        // duration_not_in .. numberOfRounds_not
        skip(7)
        // numberOfRounds_in takes slot 98. The seven skips cover the remaining duration filters
        // and the first two numberOfRounds filters.
        result = 31 * result + numberOfRounds_in.hashCode()
        // numberOfRounds_not_in .. videoURL_not_ends_with
        skip(15)
        // visible takes slot 114, after fifteen skips for the rest of numberOfRounds and all ten
        // videoURL filters.
        result = 31 * result + visible.hashCode()
        // visible_not
        skip(1)
        // trackers takes slot 116. Because each slot carries its own power of 31, swapping the
        // values passed for visible and trackers usually changes the hash, and equals treats that
        // swap as a different instance as well.
        result = 31 * result + trackers.hashCode()
        // trackers_not
        skip(1)
        // available takes slot 118, after trackers_not in slot 117.
        result = 31 * result + available.hashCode()
        // available_not .. publishedBy
        skip(6)
        // trainer takes slot 125, after six skips for available_not, the two programming filters,
        // createdBy, updatedBy and publishedBy.
        result = 31 * result + trainer.hashCode()
        // image, equipment_every
        skip(2)
        // equipment_some takes slot 128, after image and equipment_every.
        result = 31 * result + equipment_some.hashCode()
        // equipment_none, type, type_not
        skip(3)
        // type_in takes slot 132, after equipment_none, type and type_not.
        result = 31 * result + type_in.hashCode()
        // type_not_in .. subtype_contains_all
        skip(4)
        // subtype_contains_some takes slot 137, after type_not_in and the first three subtype
        // filters.
        result = 31 * result + subtype_contains_some.hashCode()
        // subtype_contains_none, comboLevel, comboLevel_not
        skip(3)
        // comboLevel_in takes slot 141. The twelve skips that follow cover comboLevel_not_in, the
        // four stance filters, the four productionStatus filters and the three scheduledIn
        // filters.
        result = 31 * result + comboLevel_in.hashCode()
        // comboLevel_not_in .. scheduledIn_none
        skip(12)

        // By this point all 153 slots have been folded in. Any two instances whose fourteen kept
        // values are equal produce this same number, whatever was passed for the dropped filters,
        // which matches the equals contract.
        return result
    }

    // Lists every parameter in declaration order so the output shows the full filter shape.
    // Dropped filters all print as Optional.Absent, so two instances that are equal also print
    // identically.
    override fun toString(): String {
        // Held in a local so each dropped entry reads the same in the template. Each entry uses
        // Optional.Absent's own toString.
        val absent = Optional.Absent
        // Builds the text by plain concatenation, one name=value entry for each of the 153
        // parameters, joined by a comma and space with none after scheduledIn_none. Kept
        // properties interpolate their Optional as it is, so a value passed for visible shows up
        // in its slot. A value passed for a dropped filter such as title still prints as
        // Optional.Absent. The output can therefore show fewer filters than the caller actually
        // supplied.
        return "WorkoutWhereInput(" +
                "_search=$absent, " +
                "AND=$absent, " +
                "OR=$absent, " +
                "NOT=$absent, " +
                "documentInStages_every=$absent, " +
                "documentInStages_some=$absent, " +
                "documentInStages_none=$absent, " +
                "id=$absent, " +
                "id_not=$absent, " +
                "id_in=$absent, " +
                "id_not_in=$absent, " +
                "id_contains=$absent, " +
                "id_not_contains=$absent, " +
                "id_starts_with=$absent, " +
                "id_not_starts_with=$absent, " +
                "id_ends_with=$absent, " +
                "id_not_ends_with=$absent, " +
                "createdAt=$absent, " +
                "createdAt_not=$absent, " +
                "createdAt_in=$absent, " +
                "createdAt_not_in=$absent, " +
                "createdAt_lt=$absent, " +
                "createdAt_lte=$absent, " +
                "createdAt_gt=$absent, " +
                "createdAt_gte=$absent, " +
                "updatedAt=$absent, " +
                "updatedAt_not=$absent, " +
                "updatedAt_in=$absent, " +
                "updatedAt_not_in=$absent, " +
                "updatedAt_lt=$absent, " +
                "updatedAt_lte=$absent, " +
                "updatedAt_gt=$absent, " +
                "updatedAt_gte=$absent, " +
                "publishedAt=$absent, " +
                "publishedAt_not=$absent, " +
                "publishedAt_in=$absent, " +
                "publishedAt_not_in=$absent, " +
                "publishedAt_lt=$absent, " +
                "publishedAt_lte=$absent, " +
                "publishedAt_gt=$absent, " +
                "publishedAt_gte=$absent, " +
                "identifier=$absent, " +
                "identifier_not=$absent, " +
                "identifier_in=$identifier_in, " +
                "identifier_not_in=$identifier_not_in, " +
                "identifier_lt=$absent, " +
                "identifier_lte=$absent, " +
                "identifier_gt=$absent, " +
                "identifier_gte=$absent, " +
                "qa=$absent, " +
                "qa_not=$absent, " +
                "title=$absent, " +
                "title_not=$absent, " +
                "title_in=$absent, " +
                "title_not_in=$absent, " +
                "title_contains=$absent, " +
                "title_not_contains=$absent, " +
                "title_starts_with=$absent, " +
                "title_not_starts_with=$absent, " +
                "title_ends_with=$absent, " +
                "title_not_ends_with=$absent, " +
                "description=$absent, " +
                "description_not=$absent, " +
                "description_in=$absent, " +
                "description_not_in=$absent, " +
                "description_contains=$absent, " +
                "description_not_contains=$absent, " +
                "description_starts_with=$absent, " +
                "description_not_starts_with=$absent, " +
                "description_ends_with=$absent, " +
                "description_not_ends_with=$absent, " +
                "filmingDate=$absent, " +
                "filmingDate_not=$absent, " +
                "filmingDate_in=$absent, " +
                "filmingDate_not_in=$absent, " +
                "filmingDate_lt=$absent, " +
                "filmingDate_lte=$absent, " +
                "filmingDate_gt=$absent, " +
                "filmingDate_gte=$absent, " +
                "releaseDate=$absent, " +
                "releaseDate_not=$absent, " +
                "releaseDate_in=$absent, " +
                "releaseDate_not_in=$absent, " +
                "releaseDate_lt=$absent, " +
                "releaseDate_lte=$releaseDate_lte, " +
                "releaseDate_gt=$absent, " +
                "releaseDate_gte=$releaseDate_gte, " +
                "duration=$absent, " +
                "duration_not=$absent, " +
                "duration_in=$duration_in, " +
                "duration_not_in=$absent, " +
                "duration_lt=$absent, " +
                "duration_lte=$absent, " +
                "duration_gt=$absent, " +
                "duration_gte=$absent, " +
                "numberOfRounds=$absent, " +
                "numberOfRounds_not=$absent, " +
                "numberOfRounds_in=$numberOfRounds_in, " +
                "numberOfRounds_not_in=$absent, " +
                "numberOfRounds_lt=$absent, " +
                "numberOfRounds_lte=$absent, " +
                "numberOfRounds_gt=$absent, " +
                "numberOfRounds_gte=$absent, " +
                "videoURL=$absent, " +
                "videoURL_not=$absent, " +
                "videoURL_in=$absent, " +
                "videoURL_not_in=$absent, " +
                "videoURL_contains=$absent, " +
                "videoURL_not_contains=$absent, " +
                "videoURL_starts_with=$absent, " +
                "videoURL_not_starts_with=$absent, " +
                "videoURL_ends_with=$absent, " +
                "videoURL_not_ends_with=$absent, " +
                "visible=$visible, " +
                "visible_not=$absent, " +
                "trackers=$trackers, " +
                "trackers_not=$absent, " +
                "available=$available, " +
                "available_not=$absent, " +
                "programming_json_path_exists=$absent, " +
                "programming_value_recursive=$absent, " +
                "createdBy=$absent, " +
                "updatedBy=$absent, " +
                "publishedBy=$absent, " +
                "trainer=$trainer, " +
                "image=$absent, " +
                "equipment_every=$absent, " +
                "equipment_some=$equipment_some, " +
                "equipment_none=$absent, " +
                "type=$absent, " +
                "type_not=$absent, " +
                "type_in=$type_in, " +
                "type_not_in=$absent, " +
                "subtype=$absent, " +
                "subtype_not=$absent, " +
                "subtype_contains_all=$absent, " +
                "subtype_contains_some=$subtype_contains_some, " +
                "subtype_contains_none=$absent, " +
                "comboLevel=$absent, " +
                "comboLevel_not=$absent, " +
                "comboLevel_in=$comboLevel_in, " +
                "comboLevel_not_in=$absent, " +
                "stance=$absent, " +
                "stance_not=$absent, " +
                "stance_in=$absent, " +
                "stance_not_in=$absent, " +
                "productionStatus=$absent, " +
                "productionStatus_not=$absent, " +
                "productionStatus_in=$absent, " +
                "productionStatus_not_in=$absent, " +
                "scheduledIn_every=$absent, " +
                "scheduledIn_some=$absent, " +
                "scheduledIn_none=$absent" +
                ")"
    }
    // endregion
}
