/*
 * Extension properties and functions that give existing members the names the workout actions
 * call. Each one is a one-line forward with no logic of its own, so a rename on either side is
 * made here. LanguageProvider and ConnectionStatusNone are plain singletons with no state.
 */
package app.compose4

import app.console3.ConsoleService
import app.filter.NavigationManager
import app.profile5.UserProfileRepository
import app.session.PartnerInvite
import app.session.Workout
import app.workout2.CreateSessionPayload
import app.workout2.BillingPeriod
import com.cynenix.base.model.user.UserProfile
import download.service.Notifier
import navigation2.NavigationHelper
import java.util.Locale

/*
 * Written new: the names that WorkoutActionsLambda (the workout details' actions) calls, given once here in the forms
 * it calls them, over the members that the classes hold under other names.
 */

/** The confirmation dialog's closed state (the view model's connectionStatus). */
object ConnectionStatusNone

/** The app's language, sent with a shared workout link. */
object LanguageProvider {
    /**
     * Locale.getDefault().language is read at every call, so a change of the default locale
     * reaches the next shared link; it gives an ISO code such as "en".
     */
    fun languageCode(): String = Locale.getDefault().language
}

/** The connected console's system info (the service keeps it as errorState). */
val ConsoleService.consoleInfo get() = errorState

/**
 * The user's profile is the repository's profileState.
 */
val UserProfileRepository.userProfile get() = profileState

/**
 * The default source is the payload companion's defaultAnalytics value.
 */
val CreateSessionPayload.Companion.defaultSource get() = defaultAnalytics

/**
 * The workout's type under the name the actions read.
 */
val Workout.workoutType get() = type

/** The trainer the setup is opened for. */
val Workout.variantId get() = trainerId

/**
 * From a profile-and-invite pair, only the invite is used.
 */
val Pair<UserProfile, PartnerInvite>.rankInfo: PartnerInvite get() = second

/**
 * Null when the invite carries no rank.
 */
val PartnerInvite.rankId: Int? get() = userRank

/** Removes the workout's stored video. */
fun Notifier.remove(workoutId: Int) = deleteDownload(workoutId)

/** Back a screen; the lambda hands no result. */
fun NavigationManager.navigateBack(@Suppress("UNUSED_PARAMETER") result: Any?) = navigateBack()

/** The membership options: the paywall for a second-generation console, else the activation (no plan status to read). */
fun NavigationHelper.showSubscriptionOptions(isGen2: Boolean, @Suppress("UNUSED_PARAMETER") plan: BillingPeriod?) =
    showPaywall(isGen2, null)
