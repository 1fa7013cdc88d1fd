/*
 * Represents a trainer filter in which the caller chooses only identifier_in, through the single
 * constructor argument, while every other filter field is set once to Optional.Absent. Instances
 * never change after construction, so their only state is the Optional passed in, plus whatever
 * that Optional wraps. equals, hashCode and toString each walk the same field list in the same
 * order. A field added or removed has to be changed in all three by hand so that equal instances
 * keep hashing alike.
 */
package api.enums

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// Only identifier_in is supplied by the caller; every other filter stays empty.
class TrainerWhereInput(
    identifier_in: Optional<Any?>,
) {
    /**
     * Every filter except identifier_in is fixed to the shared Optional.Absent value and is a read-only
     * val, so no caller can set it after construction.
     */
    val _search: Optional<Any?> = Optional.Absent
    /**
     * AND, OR and NOT have the same Optional<Any?> type as the plain filters and are likewise
     * fixed to Optional.Absent, so an instance of this class can never carry nested or negated
     * filters; supporting them means new constructor parameters, each of which must then be added
     * to equals, hashCode and toString.
     */
    val AND: Optional<Any?> = Optional.Absent
    val OR: Optional<Any?> = Optional.Absent
    val NOT: Optional<Any?> = Optional.Absent
    /**
     * None of the fields from here on holds caller data; their declaration order matters only
     * because equals, hashCode and toString list them in that same order, and the hash result
     * depends on that order.
     */
    val documentInStages_every: Optional<Any?> = Optional.Absent
    val documentInStages_some: Optional<Any?> = Optional.Absent
    val documentInStages_none: Optional<Any?> = Optional.Absent
    val id: Optional<Any?> = Optional.Absent
    val id_not: Optional<Any?> = Optional.Absent
    val id_in: Optional<Any?> = Optional.Absent
    val id_not_in: Optional<Any?> = Optional.Absent
    val id_contains: Optional<Any?> = Optional.Absent
    val id_not_contains: Optional<Any?> = Optional.Absent
    val id_starts_with: Optional<Any?> = Optional.Absent
    val id_not_starts_with: Optional<Any?> = Optional.Absent
    val id_ends_with: Optional<Any?> = Optional.Absent
    val id_not_ends_with: Optional<Any?> = Optional.Absent
    val createdAt: Optional<Any?> = Optional.Absent
    val createdAt_not: Optional<Any?> = Optional.Absent
    val createdAt_in: Optional<Any?> = Optional.Absent
    val createdAt_not_in: Optional<Any?> = Optional.Absent
    val createdAt_lt: Optional<Any?> = Optional.Absent
    val createdAt_lte: Optional<Any?> = Optional.Absent
    val createdAt_gt: Optional<Any?> = Optional.Absent
    val createdAt_gte: Optional<Any?> = Optional.Absent
    val updatedAt: Optional<Any?> = Optional.Absent
    val updatedAt_not: Optional<Any?> = Optional.Absent
    val updatedAt_in: Optional<Any?> = Optional.Absent
    val updatedAt_not_in: Optional<Any?> = Optional.Absent
    val updatedAt_lt: Optional<Any?> = Optional.Absent
    val updatedAt_lte: Optional<Any?> = Optional.Absent
    val updatedAt_gt: Optional<Any?> = Optional.Absent
    val updatedAt_gte: Optional<Any?> = Optional.Absent
    val publishedAt: Optional<Any?> = Optional.Absent
    val publishedAt_not: Optional<Any?> = Optional.Absent
    val publishedAt_in: Optional<Any?> = Optional.Absent
    val publishedAt_not_in: Optional<Any?> = Optional.Absent
    val publishedAt_lt: Optional<Any?> = Optional.Absent
    val publishedAt_lte: Optional<Any?> = Optional.Absent
    val publishedAt_gt: Optional<Any?> = Optional.Absent
    val publishedAt_gte: Optional<Any?> = Optional.Absent
    val identifier: Optional<Any?> = Optional.Absent
    val identifier_not: Optional<Any?> = Optional.Absent
    /**
     * This is the only field taken from the caller. The parameter has no default, so a caller that
     * wants no identifier filter must pass Optional.Absent explicitly. Optional.Absent and a
     * present null are distinct Optional values, so instances built with each compare unequal.
     */
    val identifier_in: Optional<Any?> = identifier_in
    val identifier_not_in: Optional<Any?> = Optional.Absent
    val identifier_lt: Optional<Any?> = Optional.Absent
    val identifier_lte: Optional<Any?> = Optional.Absent
    val identifier_gt: Optional<Any?> = Optional.Absent
    val identifier_gte: Optional<Any?> = Optional.Absent
    val firstName: Optional<Any?> = Optional.Absent
    val firstName_not: Optional<Any?> = Optional.Absent
    val firstName_in: Optional<Any?> = Optional.Absent
    val firstName_not_in: Optional<Any?> = Optional.Absent
    val firstName_contains: Optional<Any?> = Optional.Absent
    val firstName_not_contains: Optional<Any?> = Optional.Absent
    val firstName_starts_with: Optional<Any?> = Optional.Absent
    val firstName_not_starts_with: Optional<Any?> = Optional.Absent
    val firstName_ends_with: Optional<Any?> = Optional.Absent
    val firstName_not_ends_with: Optional<Any?> = Optional.Absent
    val lastName: Optional<Any?> = Optional.Absent
    val lastName_not: Optional<Any?> = Optional.Absent
    val lastName_in: Optional<Any?> = Optional.Absent
    val lastName_not_in: Optional<Any?> = Optional.Absent
    val lastName_contains: Optional<Any?> = Optional.Absent
    val lastName_not_contains: Optional<Any?> = Optional.Absent
    val lastName_starts_with: Optional<Any?> = Optional.Absent
    val lastName_not_starts_with: Optional<Any?> = Optional.Absent
    val lastName_ends_with: Optional<Any?> = Optional.Absent
    val lastName_not_ends_with: Optional<Any?> = Optional.Absent
    val nickname: Optional<Any?> = Optional.Absent
    val nickname_not: Optional<Any?> = Optional.Absent
    val nickname_in: Optional<Any?> = Optional.Absent
    val nickname_not_in: Optional<Any?> = Optional.Absent
    val nickname_contains: Optional<Any?> = Optional.Absent
    val nickname_not_contains: Optional<Any?> = Optional.Absent
    val nickname_starts_with: Optional<Any?> = Optional.Absent
    val nickname_not_starts_with: Optional<Any?> = Optional.Absent
    val nickname_ends_with: Optional<Any?> = Optional.Absent
    val nickname_not_ends_with: Optional<Any?> = Optional.Absent
    val createdBy: Optional<Any?> = Optional.Absent
    val updatedBy: Optional<Any?> = Optional.Absent
    val publishedBy: Optional<Any?> = Optional.Absent
    val image: Optional<Any?> = Optional.Absent
    val state: Optional<Any?> = Optional.Absent
    val state_not: Optional<Any?> = Optional.Absent
    val state_in: Optional<Any?> = Optional.Absent
    val state_not_in: Optional<Any?> = Optional.Absent
    val scheduledIn_every: Optional<Any?> = Optional.Absent
    val scheduledIn_some: Optional<Any?> = Optional.Absent
    val scheduledIn_none: Optional<Any?> = Optional.Absent

    /**
     * Equality is checked field by field in declaration order and stops at the first difference.
     * Since every other field holds the same Optional.Absent value, two instances can only differ in
     * practice through identifier_in.
     */
    override fun equals(other: kotlin.Any?): Boolean {
        // The reference check returns true at once for the same instance and skips the field walk;
        // it gives the same answer the walk would, since each field would be compared with itself.
        if (this === other) return true
        // Kotlin classes are final unless marked open, and this one is not, so the is-check admits
        // exactly TrainerWhereInput instances and equals stays symmetric; a null other also fails
        // here and returns false.
        if (other !is TrainerWhereInput) return false
        // Each comparison uses ==, which calls the Optional<Any?>'s own equals. The result therefore
        // depends on how Optional<Any?> and Optional.Absent define equality, not on identity.
        if (_search != other._search) return false
        // For two instances of this class, AND, OR, NOT and every field down to identifier_not are
        // Optional.Absent on both sides, so these checks all pass and unequal instances are
        // rejected only once the walk reaches identifier_in.
        if (AND != other.AND) return false
        if (OR != other.OR) return false
        if (NOT != other.NOT) return false
        if (documentInStages_every != other.documentInStages_every) return false
        if (documentInStages_some != other.documentInStages_some) return false
        if (documentInStages_none != other.documentInStages_none) return false
        if (id != other.id) return false
        if (id_not != other.id_not) return false
        if (id_in != other.id_in) return false
        if (id_not_in != other.id_not_in) return false
        if (id_contains != other.id_contains) return false
        if (id_not_contains != other.id_not_contains) return false
        if (id_starts_with != other.id_starts_with) return false
        if (id_not_starts_with != other.id_not_starts_with) return false
        if (id_ends_with != other.id_ends_with) return false
        if (id_not_ends_with != other.id_not_ends_with) return false
        // These comparisons can fail only if a field's initializer is changed to take caller data,
        // because each fixed field is a val initialized to the same object in every instance.
        if (createdAt != other.createdAt) return false
        if (createdAt_not != other.createdAt_not) return false
        if (createdAt_in != other.createdAt_in) return false
        if (createdAt_not_in != other.createdAt_not_in) return false
        if (createdAt_lt != other.createdAt_lt) return false
        if (createdAt_lte != other.createdAt_lte) return false
        if (createdAt_gt != other.createdAt_gt) return false
        if (createdAt_gte != other.createdAt_gte) return false
        if (updatedAt != other.updatedAt) return false
        if (updatedAt_not != other.updatedAt_not) return false
        if (updatedAt_in != other.updatedAt_in) return false
        if (updatedAt_not_in != other.updatedAt_not_in) return false
        if (updatedAt_lt != other.updatedAt_lt) return false
        if (updatedAt_lte != other.updatedAt_lte) return false
        if (updatedAt_gt != other.updatedAt_gt) return false
        if (updatedAt_gte != other.updatedAt_gte) return false
        if (publishedAt != other.publishedAt) return false
        if (publishedAt_not != other.publishedAt_not) return false
        if (publishedAt_in != other.publishedAt_in) return false
        if (publishedAt_not_in != other.publishedAt_not_in) return false
        if (publishedAt_lt != other.publishedAt_lt) return false
        if (publishedAt_lte != other.publishedAt_lte) return false
        if (publishedAt_gt != other.publishedAt_gt) return false
        if (publishedAt_gte != other.publishedAt_gte) return false
        if (identifier != other.identifier) return false
        if (identifier_not != other.identifier_not) return false
        // This is the one comparison whose outcome can change between instances. The lines before
        // and after it compare Optional.Absent with Optional.Absent.
        if (identifier_in != other.identifier_in) return false
        // This line is reached only after identifier_in matched. From here to the end every pair
        // is again Absent against Absent, so the method returns true; for example, two instances
        // each built from Optional.present with equal lists get past identifier_in and then pass
        // every remaining check.
        if (identifier_not_in != other.identifier_not_in) return false
        if (identifier_lt != other.identifier_lt) return false
        if (identifier_lte != other.identifier_lte) return false
        if (identifier_gt != other.identifier_gt) return false
        if (identifier_gte != other.identifier_gte) return false
        // Each operator variant is its own field and its own comparison; collapsing a group into a
        // map or list would change both equality and the hash, so such a change must touch all
        // three members together.
        if (firstName != other.firstName) return false
        if (firstName_not != other.firstName_not) return false
        if (firstName_in != other.firstName_in) return false
        if (firstName_not_in != other.firstName_not_in) return false
        if (firstName_contains != other.firstName_contains) return false
        if (firstName_not_contains != other.firstName_not_contains) return false
        if (firstName_starts_with != other.firstName_starts_with) return false
        if (firstName_not_starts_with != other.firstName_not_starts_with) return false
        if (firstName_ends_with != other.firstName_ends_with) return false
        if (firstName_not_ends_with != other.firstName_not_ends_with) return false
        if (lastName != other.lastName) return false
        if (lastName_not != other.lastName_not) return false
        if (lastName_in != other.lastName_in) return false
        if (lastName_not_in != other.lastName_not_in) return false
        if (lastName_contains != other.lastName_contains) return false
        if (lastName_not_contains != other.lastName_not_contains) return false
        if (lastName_starts_with != other.lastName_starts_with) return false
        if (lastName_not_starts_with != other.lastName_not_starts_with) return false
        if (lastName_ends_with != other.lastName_ends_with) return false
        if (lastName_not_ends_with != other.lastName_not_ends_with) return false
        if (nickname != other.nickname) return false
        if (nickname_not != other.nickname_not) return false
        if (nickname_in != other.nickname_in) return false
        if (nickname_not_in != other.nickname_not_in) return false
        if (nickname_contains != other.nickname_contains) return false
        if (nickname_not_contains != other.nickname_not_contains) return false
        if (nickname_starts_with != other.nickname_starts_with) return false
        if (nickname_not_starts_with != other.nickname_not_starts_with) return false
        if (nickname_ends_with != other.nickname_ends_with) return false
        if (nickname_not_ends_with != other.nickname_not_ends_with) return false
        // createdBy, updatedBy, publishedBy and image have no operator variants in this class;
        // like the rest, they are compared with == on the Optional wrapper, never on a wrapped
        // value directly.
        if (createdBy != other.createdBy) return false
        if (updatedBy != other.updatedBy) return false
        if (publishedBy != other.publishedBy) return false
        if (image != other.image) return false
        if (state != other.state) return false
        if (state_not != other.state_not) return false
        if (state_in != other.state_in) return false
        if (state_not_in != other.state_not_in) return false
        // The last three comparisons close the walk at scheduledIn_none, the final declared field;
        // any field declared after it needs its own line added here and in hashCode.
        if (scheduledIn_every != other.scheduledIn_every) return false
        if (scheduledIn_some != other.scheduledIn_some) return false
        if (scheduledIn_none != other.scheduledIn_none) return false
        // Every field matched, so the two filters are equal; equals and hashCode cover the same
        // field list, so equal instances also share a hash as long as Optional's own equals and
        // hashCode agree.
        return true
    }

    /**
     * The hash starts from the first field's hash and, for each further field in declaration
     * order, multiplies by 31 and adds that field's hash. For example, with only three fields
     * whose hashes were 1, 2 and 3, the steps give 1, then 31*1+2 = 33, then 31*33+3 = 1026.
     * Reordering these lines changes the result for the same instance.
     */
    override fun hashCode(): Int {
        // Seeding with _search's hash rather than a constant means the first field contributes
        // without a multiplier, which has no effect on spread because its value is the same
        // Optional.Absent in every instance.
        var hash = _search.hashCode()
        hash = 31 * hash + AND.hashCode()
        hash = 31 * hash + OR.hashCode()
        hash = 31 * hash + NOT.hashCode()
        hash = 31 * hash + documentInStages_every.hashCode()
        hash = 31 * hash + documentInStages_some.hashCode()
        hash = 31 * hash + documentInStages_none.hashCode()
        hash = 31 * hash + id.hashCode()
        hash = 31 * hash + id_not.hashCode()
        hash = 31 * hash + id_in.hashCode()
        hash = 31 * hash + id_not_in.hashCode()
        hash = 31 * hash + id_contains.hashCode()
        hash = 31 * hash + id_not_contains.hashCode()
        hash = 31 * hash + id_starts_with.hashCode()
        hash = 31 * hash + id_not_starts_with.hashCode()
        hash = 31 * hash + id_ends_with.hashCode()
        hash = 31 * hash + id_not_ends_with.hashCode()
        // All terms from _search through identifier_not hash the same Optional.Absent value in
        // every instance, so the partial hash just before identifier_in is one fixed Int shared by
        // all instances.
        hash = 31 * hash + createdAt.hashCode()
        hash = 31 * hash + createdAt_not.hashCode()
        hash = 31 * hash + createdAt_in.hashCode()
        hash = 31 * hash + createdAt_not_in.hashCode()
        hash = 31 * hash + createdAt_lt.hashCode()
        hash = 31 * hash + createdAt_lte.hashCode()
        hash = 31 * hash + createdAt_gt.hashCode()
        hash = 31 * hash + createdAt_gte.hashCode()
        // Int arithmetic wraps modulo 2 to the 32 without error, so this long chain of
        // multiplications by 31 never throws and gives a well-defined value for every instance.
        hash = 31 * hash + updatedAt.hashCode()
        hash = 31 * hash + updatedAt_not.hashCode()
        hash = 31 * hash + updatedAt_in.hashCode()
        hash = 31 * hash + updatedAt_not_in.hashCode()
        hash = 31 * hash + updatedAt_lt.hashCode()
        hash = 31 * hash + updatedAt_lte.hashCode()
        hash = 31 * hash + updatedAt_gt.hashCode()
        hash = 31 * hash + updatedAt_gte.hashCode()
        hash = 31 * hash + publishedAt.hashCode()
        hash = 31 * hash + publishedAt_not.hashCode()
        hash = 31 * hash + publishedAt_in.hashCode()
        hash = 31 * hash + publishedAt_not_in.hashCode()
        hash = 31 * hash + publishedAt_lt.hashCode()
        hash = 31 * hash + publishedAt_lte.hashCode()
        hash = 31 * hash + publishedAt_gt.hashCode()
        hash = 31 * hash + publishedAt_gte.hashCode()
        hash = 31 * hash + identifier.hashCode()
        hash = 31 * hash + identifier_not.hashCode()
        // This is the only term that varies between instances. All other terms come from the same
        // Optional.Absent hash, so they add the same contribution every time.
        hash = 31 * hash + identifier_in.hashCode()
        // Two instances whose identifier_in hashes are a and b end with totals differing by (a -
        // b) times 31 to the power 46, modulo 2 to the 32, since 46 fields follow identifier_in.
        // 31 is odd, so that power is odd and invertible modulo 2 to the 32, which means different
        // identifier_in hashes always give different total hashes; collisions come only from
        // identifier_in's own hash.
        hash = 31 * hash + identifier_not_in.hashCode()
        hash = 31 * hash + identifier_lt.hashCode()
        hash = 31 * hash + identifier_lte.hashCode()
        hash = 31 * hash + identifier_gt.hashCode()
        hash = 31 * hash + identifier_gte.hashCode()
        // The firstName, lastName and nickname groups each contribute one Absent hash per operator
        // variant; their only effect on the result is the fixed multiplications by 31 they add
        // after identifier_in.
        hash = 31 * hash + firstName.hashCode()
        hash = 31 * hash + firstName_not.hashCode()
        hash = 31 * hash + firstName_in.hashCode()
        hash = 31 * hash + firstName_not_in.hashCode()
        hash = 31 * hash + firstName_contains.hashCode()
        hash = 31 * hash + firstName_not_contains.hashCode()
        hash = 31 * hash + firstName_starts_with.hashCode()
        hash = 31 * hash + firstName_not_starts_with.hashCode()
        hash = 31 * hash + firstName_ends_with.hashCode()
        hash = 31 * hash + firstName_not_ends_with.hashCode()
        hash = 31 * hash + lastName.hashCode()
        hash = 31 * hash + lastName_not.hashCode()
        hash = 31 * hash + lastName_in.hashCode()
        hash = 31 * hash + lastName_not_in.hashCode()
        hash = 31 * hash + lastName_contains.hashCode()
        hash = 31 * hash + lastName_not_contains.hashCode()
        hash = 31 * hash + lastName_starts_with.hashCode()
        hash = 31 * hash + lastName_not_starts_with.hashCode()
        hash = 31 * hash + lastName_ends_with.hashCode()
        hash = 31 * hash + lastName_not_ends_with.hashCode()
        hash = 31 * hash + nickname.hashCode()
        hash = 31 * hash + nickname_not.hashCode()
        hash = 31 * hash + nickname_in.hashCode()
        hash = 31 * hash + nickname_not_in.hashCode()
        hash = 31 * hash + nickname_contains.hashCode()
        hash = 31 * hash + nickname_not_contains.hashCode()
        hash = 31 * hash + nickname_starts_with.hashCode()
        hash = 31 * hash + nickname_not_starts_with.hashCode()
        hash = 31 * hash + nickname_ends_with.hashCode()
        hash = 31 * hash + nickname_not_ends_with.hashCode()
        hash = 31 * hash + createdBy.hashCode()
        hash = 31 * hash + updatedBy.hashCode()
        hash = 31 * hash + publishedBy.hashCode()
        hash = 31 * hash + image.hashCode()
        hash = 31 * hash + state.hashCode()
        hash = 31 * hash + state_not.hashCode()
        hash = 31 * hash + state_in.hashCode()
        hash = 31 * hash + state_not_in.hashCode()
        hash = 31 * hash + scheduledIn_every.hashCode()
        hash = 31 * hash + scheduledIn_some.hashCode()
        // The final term comes from scheduledIn_none, matching the last comparison in equals; a
        // field left out here but kept in equals would still give equal instances equal hashes,
        // while a field hashed here but skipped in equals would not.
        hash = 31 * hash + scheduledIn_none.hashCode()
        // The result may be negative, since the arithmetic wraps; callers that bucket by this hash
        // must not assume a non-negative value.
        return hash
    }

    /**
     * Each placeholder is rendered through the Optional<Any?>'s own toString. Empty filters show
     * however Optional.Absent prints itself. A field added to the class must also be added to this
     * string by hand.
     */
    override fun toString(): kotlin.String {
        // The string lists every field in declaration order, so the value wrapped by identifier_in
        // is printed in full wherever this string is used; a list of identifiers, for instance,
        // appears with all its elements.
        return "TrainerWhereInput(_search=$_search, AND=$AND, OR=$OR, NOT=$NOT, documentInStages_every=$documentInStages_every, documentInStages_some=$documentInStages_some, documentInStages_none=$documentInStages_none, id=$id, id_not=$id_not, id_in=$id_in, id_not_in=$id_not_in, id_contains=$id_contains, id_not_contains=$id_not_contains, id_starts_with=$id_starts_with, id_not_starts_with=$id_not_starts_with, id_ends_with=$id_ends_with, id_not_ends_with=$id_not_ends_with, createdAt=$createdAt, createdAt_not=$createdAt_not, createdAt_in=$createdAt_in, createdAt_not_in=$createdAt_not_in, createdAt_lt=$createdAt_lt, createdAt_lte=$createdAt_lte, createdAt_gt=$createdAt_gt, createdAt_gte=$createdAt_gte, updatedAt=$updatedAt, updatedAt_not=$updatedAt_not, updatedAt_in=$updatedAt_in, updatedAt_not_in=$updatedAt_not_in, updatedAt_lt=$updatedAt_lt, updatedAt_lte=$updatedAt_lte, updatedAt_gt=$updatedAt_gt, updatedAt_gte=$updatedAt_gte, publishedAt=$publishedAt, publishedAt_not=$publishedAt_not, publishedAt_in=$publishedAt_in, publishedAt_not_in=$publishedAt_not_in, publishedAt_lt=$publishedAt_lt, publishedAt_lte=$publishedAt_lte, publishedAt_gt=$publishedAt_gt, publishedAt_gte=$publishedAt_gte, identifier=$identifier, identifier_not=$identifier_not, identifier_in=$identifier_in, identifier_not_in=$identifier_not_in, identifier_lt=$identifier_lt, identifier_lte=$identifier_lte, identifier_gt=$identifier_gt, identifier_gte=$identifier_gte, firstName=$firstName, firstName_not=$firstName_not, firstName_in=$firstName_in, firstName_not_in=$firstName_not_in, firstName_contains=$firstName_contains, firstName_not_contains=$firstName_not_contains, firstName_starts_with=$firstName_starts_with, firstName_not_starts_with=$firstName_not_starts_with, firstName_ends_with=$firstName_ends_with, firstName_not_ends_with=$firstName_not_ends_with, lastName=$lastName, lastName_not=$lastName_not, lastName_in=$lastName_in, lastName_not_in=$lastName_not_in, lastName_contains=$lastName_contains, lastName_not_contains=$lastName_not_contains, lastName_starts_with=$lastName_starts_with, lastName_not_starts_with=$lastName_not_starts_with, lastName_ends_with=$lastName_ends_with, lastName_not_ends_with=$lastName_not_ends_with, nickname=$nickname, nickname_not=$nickname_not, nickname_in=$nickname_in, nickname_not_in=$nickname_not_in, nickname_contains=$nickname_contains, nickname_not_contains=$nickname_not_contains, nickname_starts_with=$nickname_starts_with, nickname_not_starts_with=$nickname_not_starts_with, nickname_ends_with=$nickname_ends_with, nickname_not_ends_with=$nickname_not_ends_with, createdBy=$createdBy, updatedBy=$updatedBy, publishedBy=$publishedBy, image=$image, state=$state, state_not=$state_not, state_in=$state_in, state_not_in=$state_not_in, scheduledIn_every=$scheduledIn_every, scheduledIn_some=$scheduledIn_some, scheduledIn_none=$scheduledIn_none)"
    }
}
