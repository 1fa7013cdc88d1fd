/*
 * Builds a filter value with 123 Optional slots; only releaseDateLte and typeIn take input from
 * the caller, and every other slot ends up holding Optional.Absent. Values reach the slots in two
 * passes. First, property initializers pass one reference down from search to releaseDateLt. Then
 * the init block stores the two constructor arguments and carries the chain on from releaseDateGt
 * to scheduledInNone. equals, hashCode and toString each read all slots in declaration order. No
 * slot can be reassigned after construction because every property is a val.
 */
package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// Every filter except releaseDate_lte and type_in starts from the shared unset value.
class TutorialWhereInput(releaseDateLte: Optional<Any?>, typeIn: Optional<Any?>) {
    /**
     * This value seeds a chain. Every later property up to releaseDateLt copies the one declared
     * just above it, so all of them hold Optional.Absent. Properties are initialised in
     * declaration order, so moving a line can make it read a property that is not yet set.
     */
    val search: Optional<Any?> = Optional.Absent
    /**
     * The reference is copied here, not evaluated again, so every property in the chain points to
     * the same Optional.Absent object.
     */
    val and: Optional<Any?> = search
    /**
     * Like and above, or and not are not reserved words in Kotlin, so they work as property names
     * without backticks; toString labels these three as AND, OR and NOT.
     */
    val or: Optional<Any?> = and
    val not: Optional<Any?> = or
    /**
     * The three documentInStages slots are ordinary links: each takes the reference held by the
     * line above, which leads back through not, or and and to search.
     */
    val documentInStagesEvery: Optional<Any?> = not
    val documentInStagesSome: Optional<Any?> = documentInStagesEvery
    val documentInStagesNone: Optional<Any?> = documentInStagesSome
    /**
     * Each slot's value is whatever the slot above holds. For example, if publishedAt were given
     * Optional.present(x) instead, the 92 slots after it through releaseDateLt would hold that
     * same value too.
     */
    val publishedAt: Optional<Any?> = documentInStagesNone
    val publishedAtNot: Optional<Any?> = publishedAt
    val publishedAtIn: Optional<Any?> = publishedAtNot
    val publishedAtNotIn: Optional<Any?> = publishedAtIn
    val publishedAtLt: Optional<Any?> = publishedAtNotIn
    val publishedAtLte: Optional<Any?> = publishedAtLt
    val publishedAtGt: Optional<Any?> = publishedAtLte
    val publishedAtGte: Optional<Any?> = publishedAtGt
    /**
     * Group boundaries are just more links: updatedAt reads publishedAtGte, so nothing resets the
     * chain between groups.
     */
    val updatedAt: Optional<Any?> = publishedAtGte
    val updatedAtNot: Optional<Any?> = updatedAt
    val updatedAtIn: Optional<Any?> = updatedAtNot
    val updatedAtNotIn: Optional<Any?> = updatedAtIn
    val updatedAtLt: Optional<Any?> = updatedAtNotIn
    val updatedAtLte: Optional<Any?> = updatedAtLt
    val updatedAtGt: Optional<Any?> = updatedAtLte
    val updatedAtGte: Optional<Any?> = updatedAtGt
    val createdAt: Optional<Any?> = updatedAtGte
    val createdAtNot: Optional<Any?> = createdAt
    val createdAtIn: Optional<Any?> = createdAtNot
    val createdAtNotIn: Optional<Any?> = createdAtIn
    val createdAtLt: Optional<Any?> = createdAtNotIn
    val createdAtLte: Optional<Any?> = createdAtLt
    val createdAtGt: Optional<Any?> = createdAtLte
    val createdAtGte: Optional<Any?> = createdAtGt
    /**
     * The id group adds contains, starts-with and ends-with pairs to the not and in variants,
     * giving ten slots, but none of them gets a fresh value.
     */
    val id: Optional<Any?> = createdAtGte
    val idNot: Optional<Any?> = id
    val idIn: Optional<Any?> = idNot
    val idNotIn: Optional<Any?> = idIn
    val idContains: Optional<Any?> = idNotIn
    val idNotContains: Optional<Any?> = idContains
    val idStartsWith: Optional<Any?> = idNotContains
    val idNotStartsWith: Optional<Any?> = idStartsWith
    val idEndsWith: Optional<Any?> = idNotStartsWith
    val idNotEndsWith: Optional<Any?> = idEndsWith
    val identifier: Optional<Any?> = idNotEndsWith
    val identifierNot: Optional<Any?> = identifier
    val identifierIn: Optional<Any?> = identifierNot
    val identifierNotIn: Optional<Any?> = identifierIn
    val identifierLt: Optional<Any?> = identifierNotIn
    val identifierLte: Optional<Any?> = identifierLt
    val identifierGt: Optional<Any?> = identifierLte
    val identifierGte: Optional<Any?> = identifierGt
    /**
     * The title, videoURL and description groups use the same ten-slot shape as id, and each slot
     * still copies the reference above it.
     */
    val title: Optional<Any?> = identifierGte
    val titleNot: Optional<Any?> = title
    val titleIn: Optional<Any?> = titleNot
    val titleNotIn: Optional<Any?> = titleIn
    val titleContains: Optional<Any?> = titleNotIn
    val titleNotContains: Optional<Any?> = titleContains
    val titleStartsWith: Optional<Any?> = titleNotContains
    val titleNotStartsWith: Optional<Any?> = titleStartsWith
    val titleEndsWith: Optional<Any?> = titleNotStartsWith
    val titleNotEndsWith: Optional<Any?> = titleEndsWith
    val duration: Optional<Any?> = titleNotEndsWith
    val durationNot: Optional<Any?> = duration
    val durationIn: Optional<Any?> = durationNot
    val durationNotIn: Optional<Any?> = durationIn
    val durationLt: Optional<Any?> = durationNotIn
    val durationLte: Optional<Any?> = durationLt
    val durationGt: Optional<Any?> = durationLte
    val durationGte: Optional<Any?> = durationGt
    /**
     * The property names keep the upper-case URL. toString keeps that spelling and adds
     * underscored suffixes, for example videoURL_not_contains.
     */
    val videoURL: Optional<Any?> = durationGte
    val videoURLNot: Optional<Any?> = videoURL
    val videoURLIn: Optional<Any?> = videoURLNot
    val videoURLNotIn: Optional<Any?> = videoURLIn
    val videoURLContains: Optional<Any?> = videoURLNotIn
    val videoURLNotContains: Optional<Any?> = videoURLContains
    val videoURLStartsWith: Optional<Any?> = videoURLNotContains
    val videoURLNotStartsWith: Optional<Any?> = videoURLStartsWith
    val videoURLEndsWith: Optional<Any?> = videoURLNotStartsWith
    val videoURLNotEndsWith: Optional<Any?> = videoURLEndsWith
    val description: Optional<Any?> = videoURLNotEndsWith
    val descriptionNot: Optional<Any?> = description
    val descriptionIn: Optional<Any?> = descriptionNot
    val descriptionNotIn: Optional<Any?> = descriptionIn
    val descriptionContains: Optional<Any?> = descriptionNotIn
    val descriptionNotContains: Optional<Any?> = descriptionContains
    val descriptionStartsWith: Optional<Any?> = descriptionNotContains
    val descriptionNotStartsWith: Optional<Any?> = descriptionStartsWith
    val descriptionEndsWith: Optional<Any?> = descriptionNotStartsWith
    val descriptionNotEndsWith: Optional<Any?> = descriptionEndsWith
    /**
     * filmingDateGte feeds releaseDate below. A new value on any slot from search through here
     * would therefore reach releaseDateLt and, through the init block, the later slots that
     * continue from it.
     */
    val filmingDate: Optional<Any?> = descriptionNotEndsWith
    val filmingDateNot: Optional<Any?> = filmingDate
    val filmingDateIn: Optional<Any?> = filmingDateNot
    val filmingDateNotIn: Optional<Any?> = filmingDateIn
    val filmingDateLt: Optional<Any?> = filmingDateNotIn
    val filmingDateLte: Optional<Any?> = filmingDateLt
    val filmingDateGt: Optional<Any?> = filmingDateLte
    val filmingDateGte: Optional<Any?> = filmingDateGt
    /**
     * releaseDate and the four slots after it, ending at releaseDateLt, close the part of the
     * chain set at declaration; the other releaseDate slots are set in init.
     */
    val releaseDate: Optional<Any?> = filmingDateGte
    val releaseDateNot: Optional<Any?> = releaseDate
    val releaseDateIn: Optional<Any?> = releaseDateNot
    val releaseDateNotIn: Optional<Any?> = releaseDateIn
    /**
     * releaseDateLt is the last value fixed at declaration, and init reads it to seed
     * releaseDateGt. A different initializer here would change the 21 slots from releaseDateGt to
     * scheduledInNone other than typeIn.
     */
    val releaseDateLt: Optional<Any?> = releaseDateNotIn
    /**
     * Declared without an initializer, so Kotlin requires the init block to assign it exactly
     * once; the same holds for the 22 properties below it.
     */
    val releaseDateLte: Optional<Any?>
    val releaseDateGt: Optional<Any?>
    val releaseDateGte: Optional<Any?>
    /**
     * The position slots get their values in init, each from the slot assigned just before it, so
     * those statements must keep that relative order.
     */
    val position: Optional<Any?>
    val positionNot: Optional<Any?>
    val positionIn: Optional<Any?>
    val positionNotIn: Optional<Any?>
    val positionLt: Optional<Any?>
    val positionLte: Optional<Any?>
    val positionGt: Optional<Any?>
    val positionGte: Optional<Any?>
    /**
     * publishedBy, updatedBy, createdBy, trainer and image have no suffix variants. They are
     * assigned in init along the same chain, so they hold Optional.Absent like the position slots.
     */
    val publishedBy: Optional<Any?>
    val updatedBy: Optional<Any?>
    val createdBy: Optional<Any?>
    val trainer: Optional<Any?>
    val image: Optional<Any?>
    val type: Optional<Any?>
    val typeNot: Optional<Any?>
    /**
     * Second slot fed from the constructor. It sits between typeNot and typeNotIn in declaration
     * order, but the init chain skips it and links typeNotIn straight to typeNot.
     */
    val typeIn: Optional<Any?>
    val typeNotIn: Optional<Any?>
    /**
     * The last three slots continue from typeNotIn, so they stay Absent whatever typeIn holds.
     */
    val scheduledInEvery: Optional<Any?>
    val scheduledInSome: Optional<Any?>
    val scheduledInNone: Optional<Any?>

    /**
     * Runs after every property initializer above because it comes after them in the class body.
     * releaseDateLt therefore already holds its value when the chained assignments read it.
     */
    init {
        // The this. prefix is needed because the constructor parameter has the same name; without
        // it the name would refer to the parameter, which cannot be assigned.
        this.releaseDateLte = releaseDateLte
        // This reads releaseDateLt, not releaseDateLte, so it stays Optional.Absent. Pointing
        // it at the line above would spread the caller's releaseDateLte through every later
        // property up to typeNot.
        releaseDateGt = releaseDateLt
        releaseDateGte = releaseDateGt
        // From here to typeNot each statement reads the slot assigned just before it. Moving a
        // statement above the one it reads would break the chain.
        position = releaseDateGte
        positionNot = position
        positionIn = positionNot
        positionNotIn = positionIn
        positionLt = positionNotIn
        positionLte = positionLt
        positionGt = positionLte
        positionGte = positionGt
        publishedBy = positionGte
        updatedBy = publishedBy
        createdBy = updatedBy
        trainer = createdBy
        image = trainer
        type = image
        typeNot = type
        // Nothing later in this block reads typeIn, so where this assignment sits among these
        // statements does not change any other slot.
        this.typeIn = typeIn
        // Reads typeNot, not typeIn, so typeNotIn and the three scheduledIn slots stay Absent.
        // Reading typeIn here would give those four slots the caller's typeIn value.
        typeNotIn = typeNot
        scheduledInEvery = typeNotIn
        scheduledInSome = scheduledInEvery
        // After this assignment all 23 properties declared without initializers are set, which is
        // what Kotlin checks before the constructor can finish.
        scheduledInNone = scheduledInSome
    }

    /**
     * Equality compares all 123 properties in declaration order and stops at the first difference.
     * The chain makes every property except releaseDateLte and typeIn equal to
     * Optional.Absent in every instance. So in practice, two instances are equal only when
     * those two arguments are equal under Optional<Any?>'s equals.
     */
    override fun equals(other: Any?): Boolean {
        // The when has no subject, so branches are tested from top to bottom and the first true
        // condition decides the result.
        return when {
            // Comparing an instance with itself returns true at once, skipping every property
            // comparison.
            this === other -> true
            // Covers null as well as other types, since null is not a TutorialWhereInput. Every
            // branch below relies on the smart cast this check gives other.
            other !is TutorialWhereInput -> false
            // The != operator calls equals on the left value, so each check defers to
            // Optional<Any?>'s equals; for chained slots both sides hold Optional.Absent.
            search != other.search -> false
            and != other.and -> false
            or != other.or -> false
            not != other.not -> false
            documentInStagesEvery != other.documentInStagesEvery -> false
            documentInStagesSome != other.documentInStagesSome -> false
            documentInStagesNone != other.documentInStagesNone -> false
            publishedAt != other.publishedAt -> false
            publishedAtNot != other.publishedAtNot -> false
            publishedAtIn != other.publishedAtIn -> false
            publishedAtNotIn != other.publishedAtNotIn -> false
            publishedAtLt != other.publishedAtLt -> false
            publishedAtLte != other.publishedAtLte -> false
            publishedAtGt != other.publishedAtGt -> false
            publishedAtGte != other.publishedAtGte -> false
            updatedAt != other.updatedAt -> false
            updatedAtNot != other.updatedAtNot -> false
            updatedAtIn != other.updatedAtIn -> false
            updatedAtNotIn != other.updatedAtNotIn -> false
            updatedAtLt != other.updatedAtLt -> false
            updatedAtLte != other.updatedAtLte -> false
            updatedAtGt != other.updatedAtGt -> false
            updatedAtGte != other.updatedAtGte -> false
            createdAt != other.createdAt -> false
            createdAtNot != other.createdAtNot -> false
            createdAtIn != other.createdAtIn -> false
            createdAtNotIn != other.createdAtNotIn -> false
            createdAtLt != other.createdAtLt -> false
            createdAtLte != other.createdAtLte -> false
            createdAtGt != other.createdAtGt -> false
            createdAtGte != other.createdAtGte -> false
            id != other.id -> false
            idNot != other.idNot -> false
            idIn != other.idIn -> false
            idNotIn != other.idNotIn -> false
            idContains != other.idContains -> false
            idNotContains != other.idNotContains -> false
            idStartsWith != other.idStartsWith -> false
            idNotStartsWith != other.idNotStartsWith -> false
            idEndsWith != other.idEndsWith -> false
            idNotEndsWith != other.idNotEndsWith -> false
            identifier != other.identifier -> false
            identifierNot != other.identifierNot -> false
            identifierIn != other.identifierIn -> false
            identifierNotIn != other.identifierNotIn -> false
            identifierLt != other.identifierLt -> false
            identifierLte != other.identifierLte -> false
            identifierGt != other.identifierGt -> false
            identifierGte != other.identifierGte -> false
            title != other.title -> false
            titleNot != other.titleNot -> false
            titleIn != other.titleIn -> false
            titleNotIn != other.titleNotIn -> false
            titleContains != other.titleContains -> false
            titleNotContains != other.titleNotContains -> false
            titleStartsWith != other.titleStartsWith -> false
            titleNotStartsWith != other.titleNotStartsWith -> false
            titleEndsWith != other.titleEndsWith -> false
            titleNotEndsWith != other.titleNotEndsWith -> false
            duration != other.duration -> false
            durationNot != other.durationNot -> false
            durationIn != other.durationIn -> false
            durationNotIn != other.durationNotIn -> false
            durationLt != other.durationLt -> false
            durationLte != other.durationLte -> false
            durationGt != other.durationGt -> false
            durationGte != other.durationGte -> false
            videoURL != other.videoURL -> false
            videoURLNot != other.videoURLNot -> false
            videoURLIn != other.videoURLIn -> false
            videoURLNotIn != other.videoURLNotIn -> false
            videoURLContains != other.videoURLContains -> false
            videoURLNotContains != other.videoURLNotContains -> false
            videoURLStartsWith != other.videoURLStartsWith -> false
            videoURLNotStartsWith != other.videoURLNotStartsWith -> false
            videoURLEndsWith != other.videoURLEndsWith -> false
            videoURLNotEndsWith != other.videoURLNotEndsWith -> false
            description != other.description -> false
            descriptionNot != other.descriptionNot -> false
            descriptionIn != other.descriptionIn -> false
            descriptionNotIn != other.descriptionNotIn -> false
            descriptionContains != other.descriptionContains -> false
            descriptionNotContains != other.descriptionNotContains -> false
            descriptionStartsWith != other.descriptionStartsWith -> false
            descriptionNotStartsWith != other.descriptionNotStartsWith -> false
            descriptionEndsWith != other.descriptionEndsWith -> false
            descriptionNotEndsWith != other.descriptionNotEndsWith -> false
            filmingDate != other.filmingDate -> false
            filmingDateNot != other.filmingDateNot -> false
            filmingDateIn != other.filmingDateIn -> false
            filmingDateNotIn != other.filmingDateNotIn -> false
            filmingDateLt != other.filmingDateLt -> false
            filmingDateLte != other.filmingDateLte -> false
            filmingDateGt != other.filmingDateGt -> false
            filmingDateGte != other.filmingDateGte -> false
            releaseDate != other.releaseDate -> false
            releaseDateNot != other.releaseDateNot -> false
            releaseDateIn != other.releaseDateIn -> false
            releaseDateNotIn != other.releaseDateNotIn -> false
            releaseDateLt != other.releaseDateLt -> false
            // Each of the 100 checks before this one compares Absent with Absent, so this is the
            // first branch that can return false for two instances.
            releaseDateLte != other.releaseDateLte -> false
            releaseDateGt != other.releaseDateGt -> false
            releaseDateGte != other.releaseDateGte -> false
            position != other.position -> false
            positionNot != other.positionNot -> false
            positionIn != other.positionIn -> false
            positionNotIn != other.positionNotIn -> false
            positionLt != other.positionLt -> false
            positionLte != other.positionLte -> false
            positionGt != other.positionGt -> false
            positionGte != other.positionGte -> false
            publishedBy != other.publishedBy -> false
            updatedBy != other.updatedBy -> false
            createdBy != other.createdBy -> false
            trainer != other.trainer -> false
            image != other.image -> false
            type != other.type -> false
            typeNot != other.typeNot -> false
            // Reached only when releaseDateLte already matched. The four checks after it compare
            // Absent slots, so a match here leads to true.
            typeIn != other.typeIn -> false
            typeNotIn != other.typeNotIn -> false
            scheduledInEvery != other.scheduledInEvery -> false
            scheduledInSome != other.scheduledInSome -> false
            scheduledInNone != other.scheduledInNone -> false
            else -> true
        }
    }

    /**
     * Folds every property's hash in the same declaration order that equals uses. Instances that
     * equals accepts therefore get the same result, as long as each Optional's hashCode agrees
     * with its equals.
     */
    override fun hashCode(): Int {
        // Starts from search's hash rather than zero. For example, if Optional.Absent hashed to 1,
        // the first three steps would give 1, 32 (31*1+1) and 993 (31*32+1).
        var result = search.hashCode()
        // Kotlin Int arithmetic wraps on overflow without an error, so after many multiplications
        // by 31 the result can be any Int, including a negative one.
        result = 31 * result + and.hashCode()
        result = 31 * result + or.hashCode()
        result = 31 * result + not.hashCode()
        result = 31 * result + documentInStagesEvery.hashCode()
        result = 31 * result + documentInStagesSome.hashCode()
        result = 31 * result + documentInStagesNone.hashCode()
        result = 31 * result + publishedAt.hashCode()
        result = 31 * result + publishedAtNot.hashCode()
        result = 31 * result + publishedAtIn.hashCode()
        result = 31 * result + publishedAtNotIn.hashCode()
        result = 31 * result + publishedAtLt.hashCode()
        result = 31 * result + publishedAtLte.hashCode()
        result = 31 * result + publishedAtGt.hashCode()
        result = 31 * result + publishedAtGte.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + updatedAtNot.hashCode()
        result = 31 * result + updatedAtIn.hashCode()
        result = 31 * result + updatedAtNotIn.hashCode()
        result = 31 * result + updatedAtLt.hashCode()
        result = 31 * result + updatedAtLte.hashCode()
        result = 31 * result + updatedAtGt.hashCode()
        result = 31 * result + updatedAtGte.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + createdAtNot.hashCode()
        result = 31 * result + createdAtIn.hashCode()
        result = 31 * result + createdAtNotIn.hashCode()
        result = 31 * result + createdAtLt.hashCode()
        result = 31 * result + createdAtLte.hashCode()
        result = 31 * result + createdAtGt.hashCode()
        result = 31 * result + createdAtGte.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + idNot.hashCode()
        result = 31 * result + idIn.hashCode()
        result = 31 * result + idNotIn.hashCode()
        result = 31 * result + idContains.hashCode()
        result = 31 * result + idNotContains.hashCode()
        result = 31 * result + idStartsWith.hashCode()
        result = 31 * result + idNotStartsWith.hashCode()
        result = 31 * result + idEndsWith.hashCode()
        result = 31 * result + idNotEndsWith.hashCode()
        result = 31 * result + identifier.hashCode()
        result = 31 * result + identifierNot.hashCode()
        result = 31 * result + identifierIn.hashCode()
        result = 31 * result + identifierNotIn.hashCode()
        result = 31 * result + identifierLt.hashCode()
        result = 31 * result + identifierLte.hashCode()
        result = 31 * result + identifierGt.hashCode()
        result = 31 * result + identifierGte.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + titleNot.hashCode()
        result = 31 * result + titleIn.hashCode()
        result = 31 * result + titleNotIn.hashCode()
        result = 31 * result + titleContains.hashCode()
        result = 31 * result + titleNotContains.hashCode()
        result = 31 * result + titleStartsWith.hashCode()
        result = 31 * result + titleNotStartsWith.hashCode()
        result = 31 * result + titleEndsWith.hashCode()
        result = 31 * result + titleNotEndsWith.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + durationNot.hashCode()
        result = 31 * result + durationIn.hashCode()
        result = 31 * result + durationNotIn.hashCode()
        result = 31 * result + durationLt.hashCode()
        result = 31 * result + durationLte.hashCode()
        result = 31 * result + durationGt.hashCode()
        result = 31 * result + durationGte.hashCode()
        result = 31 * result + videoURL.hashCode()
        result = 31 * result + videoURLNot.hashCode()
        result = 31 * result + videoURLIn.hashCode()
        result = 31 * result + videoURLNotIn.hashCode()
        result = 31 * result + videoURLContains.hashCode()
        result = 31 * result + videoURLNotContains.hashCode()
        result = 31 * result + videoURLStartsWith.hashCode()
        result = 31 * result + videoURLNotStartsWith.hashCode()
        result = 31 * result + videoURLEndsWith.hashCode()
        result = 31 * result + videoURLNotEndsWith.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + descriptionNot.hashCode()
        result = 31 * result + descriptionIn.hashCode()
        result = 31 * result + descriptionNotIn.hashCode()
        result = 31 * result + descriptionContains.hashCode()
        result = 31 * result + descriptionNotContains.hashCode()
        result = 31 * result + descriptionStartsWith.hashCode()
        result = 31 * result + descriptionNotStartsWith.hashCode()
        result = 31 * result + descriptionEndsWith.hashCode()
        result = 31 * result + descriptionNotEndsWith.hashCode()
        result = 31 * result + filmingDate.hashCode()
        result = 31 * result + filmingDateNot.hashCode()
        result = 31 * result + filmingDateIn.hashCode()
        result = 31 * result + filmingDateNotIn.hashCode()
        result = 31 * result + filmingDateLt.hashCode()
        result = 31 * result + filmingDateLte.hashCode()
        result = 31 * result + filmingDateGt.hashCode()
        result = 31 * result + filmingDateGte.hashCode()
        result = 31 * result + releaseDate.hashCode()
        result = 31 * result + releaseDateNot.hashCode()
        result = 31 * result + releaseDateIn.hashCode()
        result = 31 * result + releaseDateNotIn.hashCode()
        result = 31 * result + releaseDateLt.hashCode()
        // releaseDateLte's hash is multiplied by 31 twenty-two more times, once for each of the 22
        // properties folded in after it.
        result = 31 * result + releaseDateLte.hashCode()
        result = 31 * result + releaseDateGt.hashCode()
        result = 31 * result + releaseDateGte.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + positionNot.hashCode()
        result = 31 * result + positionIn.hashCode()
        result = 31 * result + positionNotIn.hashCode()
        result = 31 * result + positionLt.hashCode()
        result = 31 * result + positionLte.hashCode()
        result = 31 * result + positionGt.hashCode()
        result = 31 * result + positionGte.hashCode()
        result = 31 * result + publishedBy.hashCode()
        result = 31 * result + updatedBy.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + trainer.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeNot.hashCode()
        // Four more steps follow typeIn, so a change of 1 in its hash moves the final result by
        // 31^4 = 923521, modulo 2^32.
        result = 31 * result + typeIn.hashCode()
        result = 31 * result + typeNotIn.hashCode()
        result = 31 * result + scheduledInEvery.hashCode()
        result = 31 * result + scheduledInSome.hashCode()
        result = 31 * result + scheduledInNone.hashCode()
        // Returns the folded Int as it is; no further mixing is applied.
        return result
    }

    /**
     * Labels use underscore forms rather than the property names. search prints as _search, and
     * suffixes are split with underscores, for example releaseDateLte as releaseDate_lte and
     * typeNotIn as type_not_in. Slots appear in the same declaration order that equals and
     * hashCode use.
     */
    override fun toString(): String {
        // Each value is rendered through Optional<Any?>'s own toString. All properties but
        // releaseDate_lte and type_in show the same unset text.
        return "TutorialWhereInput(_search=$search, AND=$and, OR=$or, NOT=$not, documentInStages_every=$documentInStagesEvery, documentInStages_some=$documentInStagesSome, documentInStages_none=$documentInStagesNone, publishedAt=$publishedAt, publishedAt_not=$publishedAtNot, publishedAt_in=$publishedAtIn, publishedAt_not_in=$publishedAtNotIn, publishedAt_lt=$publishedAtLt, publishedAt_lte=$publishedAtLte, publishedAt_gt=$publishedAtGt, publishedAt_gte=$publishedAtGte, updatedAt=$updatedAt, updatedAt_not=$updatedAtNot, updatedAt_in=$updatedAtIn, updatedAt_not_in=$updatedAtNotIn, updatedAt_lt=$updatedAtLt, updatedAt_lte=$updatedAtLte, updatedAt_gt=$updatedAtGt, updatedAt_gte=$updatedAtGte, createdAt=$createdAt, createdAt_not=$createdAtNot, createdAt_in=$createdAtIn, createdAt_not_in=$createdAtNotIn, createdAt_lt=$createdAtLt, createdAt_lte=$createdAtLte, createdAt_gt=$createdAtGt, createdAt_gte=$createdAtGte, id=$id, id_not=$idNot, id_in=$idIn, id_not_in=$idNotIn, id_contains=$idContains, id_not_contains=$idNotContains, id_starts_with=$idStartsWith, id_not_starts_with=$idNotStartsWith, id_ends_with=$idEndsWith, id_not_ends_with=$idNotEndsWith, identifier=$identifier, identifier_not=$identifierNot, identifier_in=$identifierIn, identifier_not_in=$identifierNotIn, identifier_lt=$identifierLt, identifier_lte=$identifierLte, identifier_gt=$identifierGt, identifier_gte=$identifierGte, title=$title, title_not=$titleNot, title_in=$titleIn, title_not_in=$titleNotIn, title_contains=$titleContains, title_not_contains=$titleNotContains, title_starts_with=$titleStartsWith, title_not_starts_with=$titleNotStartsWith, title_ends_with=$titleEndsWith, title_not_ends_with=$titleNotEndsWith, duration=$duration, duration_not=$durationNot, duration_in=$durationIn, duration_not_in=$durationNotIn, duration_lt=$durationLt, duration_lte=$durationLte, duration_gt=$durationGt, duration_gte=$durationGte, videoURL=$videoURL, videoURL_not=$videoURLNot, videoURL_in=$videoURLIn, videoURL_not_in=$videoURLNotIn, videoURL_contains=$videoURLContains, videoURL_not_contains=$videoURLNotContains, videoURL_starts_with=$videoURLStartsWith, videoURL_not_starts_with=$videoURLNotStartsWith, videoURL_ends_with=$videoURLEndsWith, videoURL_not_ends_with=$videoURLNotEndsWith, description=$description, description_not=$descriptionNot, description_in=$descriptionIn, description_not_in=$descriptionNotIn, description_contains=$descriptionContains, description_not_contains=$descriptionNotContains, description_starts_with=$descriptionStartsWith, description_not_starts_with=$descriptionNotStartsWith, description_ends_with=$descriptionEndsWith, description_not_ends_with=$descriptionNotEndsWith, filmingDate=$filmingDate, filmingDate_not=$filmingDateNot, filmingDate_in=$filmingDateIn, filmingDate_not_in=$filmingDateNotIn, filmingDate_lt=$filmingDateLt, filmingDate_lte=$filmingDateLte, filmingDate_gt=$filmingDateGt, filmingDate_gte=$filmingDateGte, releaseDate=$releaseDate, releaseDate_not=$releaseDateNot, releaseDate_in=$releaseDateIn, releaseDate_not_in=$releaseDateNotIn, releaseDate_lt=$releaseDateLt, releaseDate_lte=$releaseDateLte, releaseDate_gt=$releaseDateGt, releaseDate_gte=$releaseDateGte, position=$position, position_not=$positionNot, position_in=$positionIn, position_not_in=$positionNotIn, position_lt=$positionLt, position_lte=$positionLte, position_gt=$positionGt, position_gte=$positionGte, publishedBy=$publishedBy, updatedBy=$updatedBy, createdBy=$createdBy, trainer=$trainer, image=$image, type=$type, type_not=$typeNot, type_in=$typeIn, type_not_in=$typeNotIn, scheduledIn_every=$scheduledInEvery, scheduledIn_some=$scheduledInSome, scheduledIn_none=$scheduledInNone)"
    }
}
