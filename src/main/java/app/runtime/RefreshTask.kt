/*
 * Loads what the home feed needs and then publishes it. The home layout comes first, then the
 * recommendations and courses, then each section built by the view model, and last the feed state
 * and the loading flags. The view model owns all the state touched here; the task reads its
 * services and writes its flows and fields.
 */
package app.runtime

import app.console4.ErrorState
import app.console4.HomeData
import app.console4.HomeViewModel
import app.session.Recommendation
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDateTime
import kotlin.coroutines.Continuation

/**
 * Written new: the home's refresh, which `HomeViewModel.setLoading` launches (no file gives its body): the home's layout
 * from `HomeInfoRepository`, the recommendations and the courses of the stored workout types, made into the feed's
 * sections by the view model's own `create*` functions (the layout's index orders them on the screen); then the feed is
 * shown. A layout that cannot be had shows the error state.
 */
class RefreshTask(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * with(viewModel) makes the view model's services, state flows and section builders the
     * receivers of the unqualified names below.
     */
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        // A failed layout load ends the refresh early: the error state shows and loading stops,
        // but lastRefreshTime and isRefreshing keep their values.
        val info = homeService.load().getOrElse {
            greetingState.value = ErrorState()
            isLoadingHome.value = false
            return
        }
        @Suppress("UNCHECKED_CAST")
        val recommendations = recommendationService.fetchRecommendations() as? List<Recommendation>
        // A failed course fetch becomes an empty list, so the feed still shows without courses.
        val courses = courseService.getCoursesByType(companionStorage.workoutTypes).getOrDefault(emptyList())
        // A builder that returns null drops its section, and the marketing section needs a loaded
        // profile. The workout list sections follow, minus the hidden ones.
        val sections = listOfNotNull(
            createGreetingSection(info),
            createHeroCoursesSection(info, recommendations, courses),
            createRecommendedWorkoutsSection(info, recommendations),
            createProgramSection(info, courses),
            userRepository.profileState.value?.let { createMarketingSection(info, it) },
        ) + createWorkoutListSections(info.workoutListSection.filterNot { it.isHidden })
        // A new ArrayList gives the published state its own list.
        greetingState.value = HomeData(ArrayList(sections))
        // The refresh time and flags change only after the feed has been published.
        lastRefreshTime = LocalDateTime.now()
        isRefreshing = false
        isLoadingHome.value = false
    }
}
