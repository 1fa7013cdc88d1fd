/*
 * Groups two JSON-bound tutorial step types that extend TutorialStep. Each overrides name, title,
 * description and videoUrl, and derives its drawable from the step name.
 */
package com.cynenix.onboarding.model

import com.cynenix.android.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.onboarding5.TutorialStep

object OnboardingStep {
    /**
     * The JSON key "step" fills name and "content" fills description; the secondary button fields
     * are required strings.
     */
    @JsonClass(generateAdapter = true)
    data class SelbeTecStep(
        val id: String,
        @Json(name = "step") override val name: String,
        override val title: String,
        @Json(name = "content") override val description: String,
        override val videoUrl: String,
        val secondaryButtonTitle: String,
        val secondaryButtonUrl: String,
    ) : TutorialStep() {
        /**
         * Chooses an illustration by the exact step name. Any unlisted or differently cased name
         * falls back to the assemble-mat image: "moveBag" gets the move-bag image, but "movebag"
         * gets the mat.
         */
        override val drawableRes: Int
            get() = when (name) {
                "fillBase" -> R.drawable.img_gym_setup_fill_base
                "moveBag" -> R.drawable.img_gym_setup_move_bag
                "installBagRing" -> R.drawable.img_gym_setup_install_bag_ring
                "attachBagTop" -> R.drawable.img_gym_setup_attach_bag_top
                else -> R.drawable.img_gym_setup_assemble_mat
            }
    }

    @JsonClass(generateAdapter = true)
    data class TrackersOnboardingStep(
        val id: String,
        @Json(name = "step")
        override val name: String,
        override val title: String,
        override val description: String,
        override val videoUrl: String
    ) : TutorialStep() {
        /**
         * Any name outside the five listed, including an empty one, gets the charge image, so a
         * new step name needs its own branch here.
         */
        override val drawableRes: Int
            get() = when (name) {
                "activate" -> R.drawable.img_trackers_onboarding_activate
                "quickWraps" -> R.drawable.img_trackers_onboarding_quick_wraps
                "connect" -> R.drawable.img_trackers_onboarding_connect
                "insert" -> R.drawable.img_trackers_onboarding_insert
                "test" -> R.drawable.img_trackers_onboarding_test
                else -> R.drawable.img_trackers_onboarding_charge
            }
    }
}
