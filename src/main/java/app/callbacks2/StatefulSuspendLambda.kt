/*
 * Runs one of several screen coroutines from a single suspend function object, where the int kind
 * picks the branch and the receiver type that branch casts to. Kind 2, kind 4 and the fallback
 * branch share one load pattern. Each calls a service, publishes the mapped result and LoadDone on
 * success, and publishes an error unless bypass is set. Its finally block then clears the loading
 * flag. The other kinds run timed delays or flag-guarded calls, and bypass means something
 * different in each branch.
 */
package app.callbacks2

import app.workout2.LoadDone
import app.companion.CourseListViewModel
import app.combo.DrillStateUpdater
import app.network3.ScreenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.path.PathDetailViewModel
import app.path.WorkoutPathScreens
import app.chat.LiveWorkoutPlayerPanelState
import app.compose5.ProgramDetailViewModel
import app.compose5.ProgramScreenKt
import app.monitor.SortComparator
import z2.e0_2

/** Coroutine body shared by several screens; [kind] selects the work done on [receiver]. */
internal class StatefulSuspendLambda(
    private val receiver: Any,
    private val bypass: Boolean,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused. Each branch casts receiver itself, so a receiver that does not
     * match its kind fails with ClassCastException at that cast. Kinds other than 0 to 7 all fall
     * through to the program-loading branch.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val t = receiver as MusicSource
                // Without bypass the first call comes after 500 ms and onPrimaryClick after 1100
                // ms in all; with bypass, onPrimaryClick comes after 600 ms.
                if (!bypass) {
                    delay(500L)
                }
                t.navigator.prepare(t.config)
                t.isLoading.value = false
                delay(600L)
                t.onPrimaryClick()
            }
            1 -> {
                // Kind 1 waits five seconds before clearing the error flag, and bypass chooses
                // which DrillStateUpdater banner flag is reset.
                delay(5000L)
                val isError = (receiver as LiveWorkoutPlayerPanelState).isError
                isError.value = false
                if (bypass) {
                    DrillStateUpdater.primaryBannerShown = false
                } else {
                    DrillStateUpdater.secondaryBannerShown = false
                }
            }
            2 -> {
                val t = receiver as CourseListViewModel
                // The loading flag is cleared in finally, so it ends false whether the result
                // succeeded, failed or threw.
                val loadingFlow = t.isLoading
                val resultFlow = t.loadState
                try {
                    val result = t.courseService.getCourses(t.courseFilter.selectedIds())
                    val list = result.getOrNull()
                    // A null list means a failed Result; with bypass set, the failure leaves the
                    // previous loadState untouched instead of showing an error.
                    if (list != null) {
                        // Courses are split by isEnrolled, and each half is sorted with the same
                        // comparator. For example, enrolled A (started), not-enrolled B and
                        // enrolled C give two enrolled items, A mapped by toStartedItem and C by
                        // toCourseItem, and one other item.
                        val selected = list.filter { course -> course.isEnrolled }
                        val sorted = selected.sortedWith(SortComparator(28))
                        t.enrolledCourses.value = sorted.map { course ->
                            if (course.isStarted) CourseListViewModel.toStartedItem(t, course)
                            else CourseListViewModel.toCourseItem(t, course)
                        }
                        val others = list.filter { course -> !course.isEnrolled }
                        val sortedOthers = others.sortedWith(SortComparator(28))
                        t.otherCourses.value = sortedOthers.map { course ->
                            if (course.isStarted) CourseListViewModel.toStartedItem(t, course)
                            else CourseListViewModel.toCourseItem(t, course)
                        }
                        // LoadDone is published only after both course lists have been assigned.
                        resultFlow.value = LoadDone
                    } else if (!bypass) {
                        resultFlow.value = ScreenUtils.toLoadError(result.exceptionOrNull())
                    }
                } catch (exception: Exception) {
                    // Thrown exceptions are always reported, and the same bypass rule then decides
                    // whether an error state is shown.
                    handleLoadFailure(t, exception)
                } finally {
                    loadingFlow.value = false
                }
            }
            3 -> {
                val t = receiver as u0.d6_2
                // Kind 3 only chooses which start value to pass, based on bypass.
                val start = if (bypass) ss.o_2.FullyRevealedStart else ss.o_2.Default
                u0.d6_2.b(t, start)
            }
            4 -> {
                val t = receiver as PathDetailViewModel
                val loadingState = t.isLoading
                val errorState = t.loadState
                try {
                    val result = t.pathService.getPath(t.pathId)
                    if (result.isSuccess) {
                        val path = result.getOrThrow()
                        // The path id and screen state are set from the successful result before
                        // LoadDone is published.
                        t.loadedPathId = path.id
                        t.pathScreen.value =
                            WorkoutPathScreens.toScreenState(path, t.userStore.userId, t.context.resources)
                        errorState.value = LoadDone
                    } else if (!bypass) {
                        errorState.value = ScreenUtils.toLoadError(result.exceptionOrNull())
                    }
                } catch (exception: Exception) {
                    // Reporting happens even with bypass; bypass only suppresses the visible error
                    // state.
                    t.logger.reportException(exception)
                    if (!bypass) {
                        errorState.value = ScreenUtils.toLoadError(exception)
                    }
                } finally {
                    loadingState.value = false
                }
            }
            5 -> {
                // Kind 5 does nothing unless bypass is set; with bypass it waits 100 ms before the
                // call.
                if (bypass) {
                    delay(100L)
                    u1.p_2.b(receiver as u1.p_2)
                }
            }
            6 -> {
                val t = receiver as t0.m0_2
                val isInRestTime = z2.m0_2.c(t.m().b)
                // When this check is true, kind 6 returns at once, so neither the event dispatch
                // nor the bypass step runs.
                if (isInRestTime) {
                    return
                }
                val state = t.h
                if (state != null) {
                    val navEvent = v1.b_2.I(t.m())
                    val event = a0.d_2.a(navEvent)
                    (state as p2.h_2).a(event)
                }
                // Only with bypass is the converted value built, passed to t.c, stored through t.w
                // and followed by the call to t.p.
                if (bypass) {
                    val task = z2.m0_2.e(t.m().b)
                    val converted = t0.m0_2.e(t.m().a, e0_2.b(task, task))
                    t.c.invoke(converted)
                    t.w = z2.m0_2(converted.b)
                    t.p(i0.p0_2.None)
                }
            }
            7 -> {
                val t = receiver as u0.p_2
                // The call runs only when bypass differs from the current Boolean in t.g, so
                // repeating the same flag does nothing.
                val isBound = t.g.value as Boolean
                if (bypass != isBound) {
                    u0.c2_2.v(t, bypass)
                }
            }
            else -> {
                val t = receiver as ProgramDetailViewModel
                val loadState = t.loadState
                val busyState = t.isLoading
                try {
                    val result = t.programService.getProgram(t.programKey)
                    if (result.isSuccess) {
                        val overview = result.getOrThrow()
                        val sections = overview.sections
                        t.screenState.value = ProgramScreenKt.toScreenState(overview)
                        loadState.value = LoadDone
                        // programId is assigned only after screenState and LoadDone have been
                        // published.
                        t.programId = overview.id
                        // Select the first workout that is not completed yet.
                        val sectionCount = sections.lastIndex
                        // lastIndex is -1 for an empty list, so with no sections the search is
                        // skipped and the selection stays as it was.
                        if (sectionCount >= 0) {
                            var sectionIndex = 0
                            // The scan goes section by section and subsection by subsection,
                            // stopping at the first workout whose isCompleted is false. For
                            // example, if section 0 is fully completed and section 1, subsection
                            // 0, holds [completed, open], the result is selectedSection 1 and
                            // selectedWorkout (0, 1). If every workout is completed, neither
                            // selection changes.
                            loop@ while (true) {
                                val subsections = sections[sectionIndex].subsections
                                val subsectionCount = subsections.lastIndex
                                if (subsectionCount >= 0) {
                                    var subsectionIndex = 0
                                    while (true) {
                                        val workouts = sections[sectionIndex]
                                            .subsections[subsectionIndex].workouts
                                        val workoutIndex = workouts.indexOfFirst {
                                            it.isCompleted == false
                                        }
                                        if (workoutIndex != -1) {
                                            t.selectedSection.value = sectionIndex
                                            t.selectedWorkout.value = Pair(subsectionIndex, workoutIndex)
                                            break@loop
                                        }
                                        // The inner loop ends after the last subsection, while
                                        // break@loop leaves both loops once a match is found.
                                        if (subsectionIndex == subsectionCount) break
                                        subsectionIndex++
                                    }
                                }
                                if (sectionIndex == sectionCount) break
                                sectionIndex++
                            }
                        }
                    } else if (!bypass) {
                        loadState.value = ScreenUtils.toLoadError(result.exceptionOrNull())
                    }
                } catch (exception: Exception) {
                    t.logger.reportException(exception)
                    if (!bypass) {
                        loadState.value = ScreenUtils.toLoadError(exception)
                    }
                } finally {
                    busyState.value = false
                }
            }
        }
    }

    /**
     * Only kind 2 uses this helper; it reads bypass from the instance, so it follows the same rule
     * as the inline handlers.
     */
    private fun handleLoadFailure(
        t: CourseListViewModel,
        e: Exception
    ) {
        t.logger.reportException(e)
        if (!bypass) {
            t.loadState.value = ScreenUtils.toLoadError(e)
        }
    }
}
