/*
 * Holds a required recommended program id and an optional context string.
 */
package com.cynenix.android.screen.useronboarding.survey.result

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyResultParams(
    val recommendedProgramId: String,
    val recommendedProgramContext: String?,
)
