/*
 * Maps an incoming link URL to an in-app navigation route string, and decides whether such a link
 * can be handled at all. resolveRoute parses the text with Android's Uri, picks a branch by exact
 * match on the URI path, and reads that branch's query parameters to build the route. Any branch
 * may yield null, and every null result from a non-null URL is reported through the breadcrumb
 * logger before it is returned. isDeepLinkSupported runs a prefix check first and calls
 * resolveRoute only when that check passes, so only links with an accepted prefix can be logged as
 * failures.
 */
package com.cynenix.android.app

import android.net.Uri
import app.remote2.ChallengeListRoute
import app.challenge2.ChallengeDetailsRoute
import com.cynenix.android.screen.challenges.details.ChallengeDetailsDestination
import destinations.AnnualUpgradeRoute
import destinations.AnnualUpgradeSheetRoute
import app.navigation2.CourseListRoute
import app.navigation2.PathDetailsDestination
import app.navigation2.ProgramOverviewDestination
import app.navigation2.SettingsRoute
import app.navigation2.StackDetailsRoute
import app.navigation2.WhatsNewDestination
import app.navigation2.WorkoutListParams
import app.navigation2.WorkoutListRoute
import app.navigation2.WorkoutPickerParams
import app.navigation2.WorkoutTabRoute
import app.logging.BreadcrumbLogger
import app.ui.navigation.SelectNetworkRoute
import onboarding.OnboardingDashboardRoute
import paywall.PaywallActivationRoute
import signup.SignupUsernameScreen
import app.onboarding2.TrackersOnboardingRoute
import videoplayer.VideoPlayerRoute
import whatsnew.facebookBetaWhatsNewParams
import app.compose4.WorkoutDetailsRoute
import app.workout2.WorkoutsFilterRequest

class DeepLinkResolver {
    /**
     * Tagged with the class's simple name; its only use here is reporting URLs that resolved to no
     * route.
     */
    val logger = BreadcrumbLogger(DeepLinkResolver::class.java.simpleName)

    fun resolveRoute(url: String?): String? {
        if (url == null) {
            return null
        }
        val uri = Uri.parse(url)
        // A URI with no path gives a null path, which also lands in the else branch.
        val route = when(uri.path) {
            "/challenges" -> {
                // All three values must parse as Int or the branch yields null. For
                // "/challenges?id=5&l=2&d=3", workoutId is 5, opponentUserId 2 and
                // opponentSessionId 3, while "d=abc" makes the result null.
                val challengeId = uri.getQueryParameter("id")?.toIntOrNull()
                val level = uri.getQueryParameter("l")?.toIntOrNull()
                val day = uri.getQueryParameter("d")?.toIntOrNull()
                if (challengeId != null && level != null && day != null) {
                    WorkoutDetailsRoute.buildRoute(
                        workoutId = challengeId,
                        opponentUserId = level,
                        opponentSessionId = day,
                        navigationSource = "ChallengeLink",
                    )
                } else {
                    null
                }
            }
            "/wow" -> {
                val id = uri.getQueryParameter("id")
                // The id is passed on as raw text with no numeric check, so "id=" gives an empty,
                // non-null id and still builds a path.
                if (id != null) StackDetailsRoute.path(id) else null
            }
            "/path" -> {
                val id = uri.getQueryParameter("id")
                if (id != null) PathDetailsDestination.buildPath(id) else null
            }
            "/onboarding-menu" -> OnboardingDashboardRoute.path
            "/challenge-list" -> {
                val id = uri.getQueryParameter("id")
                // With an id this opens one challenge's details; without one it falls back to the
                // challenge list rather than failing.
                if (id != null) {
                    ChallengeDetailsRoute.buildPath(ChallengeDetailsDestination.Params(id))
                } else {
                    ChallengeListRoute.INSTANCE.route
                }
            }
            "/settings" -> SettingsRoute.INSTANCE.route
            "/wifisetup" -> SelectNetworkRoute.INSTANCE.route
            "/subscription-offer" -> AnnualUpgradeRoute.path
            "/subscription-upgrade" -> AnnualUpgradeSheetRoute.path
            "/workout-list" -> {
                val type = uri.getQueryParameter("type")
                // A present type selects the workout tab; an absent type opens a plain workout
                // list built with the default filter request.
                if (type != null) {
                    // Unsupported types open the workout tab without a preselected type
                    val params = if (!WorkoutTabRoute.workoutTypes.contains(type)) {
                        WorkoutPickerParams()
                    } else {
                        WorkoutPickerParams(workoutType = type)
                    }
                    WorkoutTabRoute.INSTANCE.buildPath(params)
                } else {
                    // A missing title becomes an empty string, so this branch never yields null.
                    val title = uri.getQueryParameter("title")
                    WorkoutListRoute.encodeParams(
                        WorkoutListParams(
                            title = title ?: "",
                            workoutsFilterRequest = WorkoutsFilterRequest()
                        )
                    )
                }
            }
            "/sign-up" -> SignupUsernameScreen.INSTANCE.route
            "/workout-tab" -> {
                // Unlike "/workout-list", the type is passed through without checking it against
                // WorkoutTabRoute.workoutTypes.
                val typeString = uri.getQueryParameter("type")
                WorkoutTabRoute.INSTANCE.buildPath(
                    if (typeString != null) WorkoutPickerParams(workoutType = typeString) else WorkoutPickerParams()
                )
            }
            "/other-workout" -> {
                // The id must parse as Int and becomes the video id; a missing or non-numeric id
                // yields null.
                val id = uri.getQueryParameter("id")?.toIntOrNull()
                if (id != null) {
                    VideoPlayerRoute.buildPath(
                        videoId = id,
                        referer = "WorkoutDeepLink",
                    )
                } else {
                    null
                }
            }
            "/workouts" -> {
                // The same "id" parameter as "/challenges", but it opens workout details without
                // any opponent values.
                val id = uri.getQueryParameter("id")?.toIntOrNull()
                if (id != null) {
                    WorkoutDetailsRoute.buildRoute(
                        workoutId = id,
                        navigationSource = "WorkoutDeepLink",
                    )
                } else {
                    null
                }
            }
            "/trackers-tutorial" -> TrackersOnboardingRoute.INSTANCE.getUrl(null, null)
            "/facebook-beta" -> WhatsNewDestination.buildPath(facebookBetaWhatsNewParams)
            "/program-list" -> CourseListRoute.INSTANCE.route
            "/program" -> {
                val id = uri.getQueryParameter("id")
                if (id != null) ProgramOverviewDestination.buildPath(id, true) else null
            }
            "/activation" -> {
                // Only the presence of "code" is checked, so "code=" passes an empty activation
                // code.
                val couponCode = uri.getQueryParameter("code")
                if (couponCode != null) {
                    PaywallActivationRoute.buildPath(activationCode = couponCode)
                } else {
                    null
                }
            }
            else -> null
        }
        // The report carries the full URL, so unknown paths and missing parameters both show up
        // here.
        if (route == null) {
            logger.reportException(Exception("Parsing error: $url"))
        }
        return route
    }

    fun isDeepLinkSupported(deepLink: String): Boolean {
        return (deepLink.startsWith("https://app.example") ||
                deepLink.startsWith("https://staging.app.example") ||
                deepLink.startsWith("fc://app.example")) && resolveRoute(deepLink) != null
    }
}
