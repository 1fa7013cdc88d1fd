/*
 * Holds a user's profile as an immutable value in which every property has a default, so Moshi can
 * build one from JSON that leaves out any key.
 */
package com.cynenix.base.model.user

import com.cynenix.base.model.Subscription
import com.cynenix.base.personalization.model.UserSegment
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import app.workout2.BoxingStyle
import app.workout2.Gender2

/**
 * generateAdapter makes Moshi use UserProfileJsonAdapter for this type; these defaults are what
 * that adapter fills in for absent keys.
 */
@JsonClass(generateAdapter = true)
data class UserProfile(
  val id: Int = 0,
  @JvmField val uuid: String = "",
  val userName: String = "",
  val firstName: String? = null,
  val lastName: String? = null,
  val weightInKg: Double? = null,
  val dateOfBirth: LocalDate? = null,
  val createdAt: LocalDate? = null,
  val gender: Gender2 = Gender2.UNKNOWN,
  val smallImageUrl: String? = null,
  val mediumImageUrl: String? = null,
  val email: String = "",
  val subscription: Subscription? = null,
  val segmentation: UserSegment? = null,
  val trackedWorkoutCompletedIds: List<Int> = emptyList(),
  val workoutCompletedIds: List<Int> = emptyList(),
  val workoutBookmarkedIds: List<Int> = emptyList(),
  val preferredModalities: List<BoxingStyle> = emptyList(),
)
