/*
 * Holds the month, day and year of a birthday as state flows, seeded once from the stored profile,
 * and checks them as a LocalDate. BirthdayInputValidator writes the fields and calls
 * validateBirthday after edits. The check sets errorState and returns the date or null.
 */
package app.profile4

import android.app.Application
import androidx.lifecycle.ViewModel
import app.filter.NavigationManager
import app.logging.BreadcrumbLogger
import app.profile5.UserProfileRepository
import app.injection2.AccountSessionManager
import util.BirthdayError
import analytics.AnalyticsTracker
import app.workout2.LoadDone
import app.workout2.UiState
import com.cynenix.base.model.user.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.LocalDate

class BirthdayProfileViewModel(
    @JvmField val navigationManager: NavigationManager,
    essentialsProvider: AccountSessionManager,
    val userRepository: UserProfileRepository,
    application: Application,
    val analytics: AnalyticsTracker
) : ViewModel() {
    val logger = BreadcrumbLogger("BirthdayProfileScreenViewModel")
    @JvmField val loadState = MutableStateFlow<UiState>(LoadDone.INSTANCE)
    val monthField = MutableStateFlow(IdWrapper(null))
    val dayField = MutableStateFlow(IdWrapper(null))
    val yearField = MutableStateFlow(IdWrapper(null))
    val errorState = MutableStateFlow<BirthdayError?>(null)
    val submitEnabled = MutableStateFlow(false)
    val yearRange: IntRange
    val userProfile: UserProfile?

    init {
        // Years 1 through the current year pass the year range check in BirthdayInputValidator.
        yearRange = IntRange(1, LocalDate.now().year)
        // The profile is read once, so later profileState changes do not reseed the fields. A null
        // profile or date leaves all three fields null.
        userProfile = userRepository.profileState.value
        try {
            val genBirthday = userProfile?.dateOfBirth
            dayField.value = IdWrapper(genBirthday?.dayOfMonth)
            monthField.value = IdWrapper(genBirthday?.monthValue)
            yearField.value = IdWrapper(genBirthday?.year)
        } catch (e: Exception) {
            logger.reportException(e)
        }
        // Runs the check once so errorState matches the seeded values; it is INVALID if any part
        // is missing.
        validateBirthday(false)
    }

    /**
     * Returns a date only when all three parts are set, form a real calendar date and fall within
     * the last 100 years up to today. Otherwise it returns null with errorState set.
     */
    fun validateBirthday(updateSubmitState: Boolean): LocalDate? {
        val month = monthField.value
        val day = dayField.value
        val year = yearField.value
        var birthDate: LocalDate? = null
        if (day.value != null && month.value != null && year.value != null) {
            try {
                birthDate = LocalDate.of(year.value!!, month.value!!, day.value!!)
                val now = LocalDate.now()
                val maxAgeDate = birthDate.plusYears(100)
                // A birthday exactly 100 years ago is kept. For 2000-01-15 the limit is
                // 2100-01-15, and on that day now is not after it, so TOO_LARGE applies from the
                // next day.
                if (now.isAfter(maxAgeDate)) {
                    errorState.value = BirthdayError.TOO_LARGE
                    logger.logMessage("Birthday is too old: $birthDate")
                    birthDate = null
                } else if (now.isBefore(birthDate)) {
                    errorState.value = BirthdayError.INVALID
                    logger.logMessage("Birthday is too new: $birthDate")
                    birthDate = null
                } else {
                    errorState.value = null
                }
            } catch (e: Exception) {
                // Impossible combinations such as month 2, day 30, or a month of 0, throw in
                // LocalDate.of. In that case birthDate stays null and the error is INVALID.
                logger.reportException(e)
                errorState.value = BirthdayError.INVALID
            }
        } else {
            errorState.value = BirthdayError.INVALID
        }

        if (errorState.value == null) {
            submitEnabled.value = false
        } else if (updateSubmitState) {
            submitEnabled.value = true
        }

        return birthDate
    }
}
