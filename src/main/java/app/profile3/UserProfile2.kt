/*
 * A plain value holder whose three Int bounds and default may each be null.
 */
package app.profile3

import app.workout2.Gender2

class UserProfile2(
    val name: String?,
    val gender: Gender2,
    val title: String,
    val description: String?,
    val minValue: Int?,
    val maxValue: Int?,
    val defaultValue: Int?,
)
