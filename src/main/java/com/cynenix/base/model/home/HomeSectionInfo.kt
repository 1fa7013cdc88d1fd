/*
 * Groups the home screen sections read from one JSON object. Every section may be absent except
 * the workout list sections, which must be present as a list.
 */
package com.cynenix.base.model.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeSectionInfo(
    @Json(name = "greeting_section") val greetingSection: GreetingHomeSection?,
    @Json(name = "hero_section") val heroHomeSection: HeroHomeSection?,
    @Json(name = "marketing_section") val marketingSection: MarketingHomeSection?,
    @Json(name = "workout_list_sections") val workoutListSection: List<WorkoutListItemResponse>,
    @Json(name = "workout_subtype_section") val workoutSubtypeSection: WorkoutSubtypeSection?,
    @Json(name = "program_section") val programSection: ProgramHomeSection?
)
