/*
 * Backs a screen where the user edits and saves their weight. onWeightChanged parses the typed
 * text, converts it to kilograms for the current unit system, validates it and stores it in
 * weightState. submitWeight validates again, tracks analytics when the value changed and sends the
 * update through the repository. On success it navigates back; on failure it publishes an error
 * state in profileState.
 */
package app.profile6

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.ProfileUpdateAnalyticsEvent
import app.network3.ScreenUtils
import app.filter.NavigationManager
import app.injection2.AccountSessionManager
import app.logging.BreadcrumbLogger
import app.profile5.UserProfileRepository
import app.stats.model.UpdateUserProfileInput
import units.UnitPreferences
import app.util2.ProfileMapper
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.LocalWeight
import app.workout2.UnitSystem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.validation.WeightValidationError as ValidationError
import kotlin.math.roundToInt

class WeightProfileViewModel(
    val navigationManager: NavigationManager,
    essentialsProvider: AccountSessionManager,
    val userRepository: UserProfileRepository,
    application : Application,
    private val analytics: AnalyticsTracker,
) : ViewModel(
) {

    private val logger = BreadcrumbLogger("WeightProfileScreenViewModel")

    /**
     * Typed as Any so it can hold LoadDone.INSTANCE, IdleState.INSTANCE while an update runs, or
     * the error state built by ScreenUtils.
     */
    val profileState = MutableStateFlow<Any>(LoadDone.INSTANCE)
    val weightState = MutableStateFlow(userRepository.profileState.value?.run {
        ProfileMapper.toLocalWeight(
            this
        )
    } ?: LocalWeight())
    val weightError = MutableStateFlow<ValidationError?>(null)
    val canContinue = MutableStateFlow(false)

    /**
     * Validation runs again here because the weight seeded at construction is never validated. The
     * coroutine starts only when weightError is null and a kilogram value exists.
     */
    fun submitWeight() {

        val weight = weightState.value
        validateWeight(weight)

        val weightValue = weight.weightInKgs
        if (weightError.value != null || weightValue == null) {
            canContinue.value = true
            return
        }

        viewModelScope.launch {

            profileState.value = IdleState.INSTANCE
            val existingWeight = userRepository.profileState.value?.weightInKg
            // The event is tracked only when no weight is stored or the stored one differs; the
            // update is sent either way.
            if (existingWeight == null || existingWeight != weightValue) {
                analytics.track(
                    ProfileUpdateAnalyticsEvent(
                        updateProperty = "weight"
                    )
                )
            }
            val input = UpdateUserProfileInput(
                weightInKg = weightValue
            )

            val result = userRepository.updateProfile(input)

            if (result.isSuccess) {
                navigationManager.navigateBack()
            } else {
                profileState.value = ScreenUtils.errorStateFrom(result.exceptionOrNull()!!)
            }
        }
    }

    /**
     * Empty text clears the weight but keeps the unit system. Other text must parse as a whole
     * number, so "70.5" throws, is logged and reported, and leaves weightState unchanged.
     */
    fun onWeightChanged(value: String) {
        var weightValue: Int? = null
        try {
            if (value.isEmpty()) {
                weightValue = null
            } else {
                weightValue = value.toInt()
            }
            val weightInfo = weightState
            val units = UnitPreferences.getCurrentUnitSystem()
            val newWeight = if (weightValue == null) {
                LocalWeight(unitSystem = units)
            } else if (units == UnitSystem.IMPERIAL) {
                LocalWeight(
                    weightInKgs = weightValue / 2.20462,
                    unitSystem = units,
                )
            } else LocalWeight(
                weightInKgs = weightValue.toDouble(),
                unitSystem = units,
            )
            validateWeight(newWeight)
            weightInfo.value = newWeight
        } catch (ex: Exception) {
            logger.logMessage("Invalid weight: $value"); logger.reportException(ex)
        }
    }

    fun validateWeight(localWeight: LocalWeight) {
        // Limits are checked in pounds
        val weightValue = localWeight.weightInKgs?.let { (it * 2.20462).roundToInt() }
        // For example, 4 kg gives 8.82 lb, which rounds to 9 and is TOO_SMALL, while 100 kg gives
        // 220 lb and passes. A missing weight also counts as TOO_SMALL.
        weightError.value = when {
            weightValue == null -> ValidationError.TOO_SMALL
            weightValue < 10 -> ValidationError.TOO_SMALL
            weightValue > 1000 -> ValidationError.TOO_LARGE
            else -> null
        }
        if (weightError.value == null) canContinue.value = false
    }
}
