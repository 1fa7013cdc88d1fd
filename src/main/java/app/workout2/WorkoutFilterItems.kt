/*
 * Groups the option types the workout filter offers: aliases reusing the existing level and
 * subtype types, and enums for content type, length in minutes and equipment tag.
 */
package app.workout2

/*
 * The workout filter's choices (app/filter2/WorkoutListFilterViewModel.kt, whose screen lists them in
 * app/filter2/FilterScreen.kt): written new, as they stand nowhere. The levels are the combo levels and the
 * workout types the GraphQL subtypes, whose names the request sends.
 */

typealias SubtypeFilterItem = app.session.ComboLevel

typealias WorkoutSubtypeFilterItem = api.enums.WorkoutSubtype

/** Whether the list shows workouts or the skills (tutorial) content. */
enum class ContentTypeFilterItem { WORKOUTS, SKILLS }

/** A workout length the filter offers, in minutes. */
enum class DurationFilterItem(val minutes: Int) {
    /**
     * The constants are declared in ascending minutes, so entries lists them from 4 to 45. The
     * ordinal differs from minutes: FOUR has ordinal 0 but minutes 4.
     */
    FOUR(4), FIVE(5), SIX(6), EIGHT(8), TEN(10), TWELVE(12), TWENTY(20), TWENTY_FOUR(24), TWENTY_FIVE(25),
    THIRTY_FIVE(35), FORTY_FIVE(45)
}

/** An equipment choice; its tag is the backend equipment's filter tag (the icon is looked up by it). */
enum class EquipmentFilterItem(val tag: String) {
    /**
     * Each tag is its constant's name in lower case, for example BAG_AND_GLOVES gives
     * "bag_and_gloves".
     */
    BAG_AND_GLOVES("bag_and_gloves"), STRIKE_TRACKERS("strike_trackers"), TRACKERS_OPTIONAL("trackers_optional"),
    WEIGHTS("weights"), STABILITY_BALL("stability_ball"), RESISTANCE_BANDS("resistance_bands"),
    SPEED_LADDER("speed_ladder"), FOAM_ROLLER("foam_roller")
}
