/*
 * Translates app-side models into the API's Apollo input types, and API fragments into app models.
 * A supplied value is wrapped in Optional.Present and an omitted one becomes Absent. The three
 * pairs of ResponseMapper instances live here as top-level values shared by the package.
 */
package app.repository

import api.enums.Gender
import com.apollographql.apollo.api.Optional.Absent as EmptyCodec
import com.apollographql.apollo.api.Optional.Present
import app.mapping.ResponseMapper
import app.stats.model.UpdateUserProfileInput
import app.workout2.Gender2
import app.workout2.Level
import util.DateTimeUtil
import api.fragments.EarnedBadgeLevel

/**
 * Each of 21, 22 and 23 gets one mapper of each ResponseMapper class, built once when this file's
 * class is initialized.
 */
internal val codec21 = ResponseMapper(21)
internal val rawCodec21 = app.bluetooth.ResponseMapper(21)

internal val codec22 = ResponseMapper(22)
internal val rawCodec22 = app.bluetooth.ResponseMapper(22)

internal val codec23 = ResponseMapper(23)
internal val rawCodec23 = app.bluetooth.ResponseMapper(23)

/**
 * A null field becomes Absent and is left out of the update, while a set field is wrapped in
 * Present. For example, firstName "Ann" with username null sends only firstName. lastName is
 * always Absent whatever the input holds, and gender is sent as its key.
 */
internal fun UpdateUserProfileInput.toProfileParams(): api.enums.UpdateUserProfileInput =
    api.enums.UpdateUserProfileInput(
        firstName = firstName?.let(::Present) ?: EmptyCodec,
        lastName = EmptyCodec,
        username = username?.let(::Present) ?: EmptyCodec,
        weightInKg = weightInKg?.let(::Present) ?: EmptyCodec,
        dateOfBirth = dateOfBirth?.let(::Present) ?: EmptyCodec,
        gender = gender?.key?.let(::Present) ?: EmptyCodec,
        pictureBase64 = picture?.let(::Present) ?: EmptyCodec,
    )

internal fun api.fragments.Level.toSessionInfo(
    earnedBadges: ArrayList<EarnedBadgeLevel>,
): Level {
    // The first earned badge whose id equals this level's id decides earnedAt. With no match or an
    // empty list, earnedAt is null and nothing is parsed.
    val earnedBadge = earnedBadges.find { earnedBadge -> earnedBadge.id == id }
    val earnedAt = earnedBadge?.let { DateTimeUtil.parseToZoned(it.earnedAt) }
    return Level(
        id = id,
        name = name,
        imageUrl = image.url,
        requirement = requirement,
        earnedAt = earnedAt,
    )
}

/**
 * The receiver is nullable: null, and any value other than MALE or FEMALE, map to Gender2.UNKNOWN.
 */
internal fun Gender?.toGender(): Gender2 {
    return when (this) {
        Gender.MALE -> Gender2.MALE
        Gender.FEMALE -> Gender2.FEMALE
        else -> Gender2.UNKNOWN
    }
}
