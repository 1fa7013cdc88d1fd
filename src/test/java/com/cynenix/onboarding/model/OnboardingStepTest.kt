/*
 * Checks that an onboarding step's drawable follows its name. A TrackersOnboardingStep read by the
 * reflection adapter fills name from the "step" key and picks the connect picture, while a copy
 * named "new" gets the charge picture. A SelbeTecStep gets the mat picture. Robolectric, with a
 * plain Application, provides the R drawables.
 */
package com.cynenix.onboarding.model

import android.app.Application
import com.cynenix.android.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingStepTest {
    @Test
    fun stepReadFromJsonShowsThePictureOfItsName() {
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(OnboardingStep.TrackersOnboardingStep::class.java)
        val step = adapter.fromJson("""{"id":"1","step":"connect","title":"Connect","description":"d","videoUrl":"v"}""")!!
        assertEquals("connect", step.name)
        assertEquals(R.drawable.img_trackers_onboarding_connect, step.drawableRes)
        assertEquals(R.drawable.img_trackers_onboarding_charge, step.copy(name = "new").drawableRes)
        assertEquals(R.drawable.img_gym_setup_assemble_mat, OnboardingStep.SelbeTecStep("1", "", "t", "c", "v", "s", "u").drawableRes)
    }
}
