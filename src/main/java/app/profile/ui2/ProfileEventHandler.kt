/*
 * Routes profile-screen callbacks to ProfileViewModel by caseIndex: email and age edits, a picked
 * avatar Uri, bottom-sheet value changes and lifecycle events. Each case casts newValue to the
 * type it expects, so a value of the wrong type throws ClassCastException.
 */
package app.profile.ui2

import analytics.NativeNavigationAnalyticsEvent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import app.form.ProfileFormState
import app.util2.ProfileMapper
import app.validation.ValidationLambda
import androidx.compose.material.ModalBottomSheetValue

public class ProfileEventHandler(val viewModel: ProfileViewModel, val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(newValue: Any?): Any? {
        when (caseIndex) {
            0 -> {
                viewModel.email.value = newValue as String
                // The dirty flag is recomputed from the new text before validateField runs with
                // ValidationLambda case 13. The age case does the same with case 14.
                viewModel.updateDirtyState()
                ProfileViewModel.validateField(viewModel.email, viewModel.emailError, viewModel.emailValidated, ValidationLambda(13))
            }

            1 -> {
                viewModel.age.value = newValue as String
                viewModel.updateDirtyState()
                ProfileViewModel.validateField(viewModel.age, viewModel.ageError, viewModel.ageValidated, ValidationLambda(14))
            }

            2 -> {
                val uri = newValue as Uri?
                if (uri != null) {
                    viewModel.avatarBytes.value = uri
                    viewModel.lastSyncTimestamp = true
                    viewModel.updateDirtyState()
                }
            }

            3 -> {
                val sheetValue = newValue as ModalBottomSheetValue
                if (sheetValue == ModalBottomSheetValue.Hidden) {
                    viewModel.analytics.track(
                        NativeNavigationAnalyticsEvent("profilePictureUpload", 160, isOpen = false)
                    )
                } else {
                    viewModel.analytics.track(
                        NativeNavigationAnalyticsEvent("profilePictureUpload", 160)
                    )
                }

                // Only this case returns true; all the others return Unit.
                return true
            }

            else -> {
                val event = newValue as Lifecycle.Event
                // Only ON_CREATE seeds the form, from the current profile when one exists and from
                // an empty ProfileFormState otherwise. Other events are ignored.
                if (event == Lifecycle.Event.ON_CREATE) {
                    val profile = viewModel.currentProfile()
                    val formState = if (profile != null) ProfileMapper.toFormState(profile) else ProfileFormState()
                    viewModel.formState.value = formState
                }
            }
        }
        return Unit
    }
}
