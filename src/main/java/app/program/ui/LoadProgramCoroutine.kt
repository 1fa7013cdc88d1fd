package app.program.ui

import app.navigation2.ProgramDetailsDestination
import app.program.ProgramOverviewAndDetail
import app.network3.ScreenUtils
import app.workout2.LoadDone

/**
 * Always clears isLoading when it finishes, whether it succeeded, failed or threw.
 */
internal suspend fun ProgramOverviewScreenViewModel.loadProgram() {
    val id = this.programId
    try {
        val result = this.programService.fetchProgramDetail(id)
        if (result.isSuccess) {
            val detail = result.getOrThrow() as ProgramOverviewAndDetail
            // programIdentifier and scheduleAvailable are written before the deeplink check, so they are set
            // even when the overview is skipped.
            this.programIdentifier = detail.identifier
            this.scheduleAvailable = detail.optedIn
            // Opened from a deeplink on a program the user already joined: go straight to its details.
            if (this.fromDeeplink && this.scheduleAvailable) {
                this.navigationManager.navigate(ProgramDetailsDestination.buildDefaultPath(id))
                // Returns before programState or uiState change, so the screen keeps its idle
                // state behind the navigation.
                return
            }
            this.programState.value = detail.toProgramUi()
            this.uiState.value = LoadDone.INSTANCE
        } else {
            // A failed Result and a thrown exception end in the same error state, but only the
            // exception is reported to the logger.
            this.uiState.value = ScreenUtils.errorStateFrom(result.exceptionOrNull())
        }
    } catch (e: Exception) {
        this.logger.reportException(e)
        this.uiState.value = ScreenUtils.errorStateFrom(e)
    } finally {
        this.isLoading.value = false
    }
}

/**
 * Exceptions from optIn are not caught and propagate into the launching coroutine.
 */
internal suspend fun ProgramOverviewScreenViewModel.optInProgram() {
    val result = this.programService.optIn(this.programId)
    if (result.isSuccess) {
        this.navigationManager.navigate(ProgramDetailsDestination.buildDefaultPath(this.programId))
    } else {
        // Set to true on failure; callback level 2 resets it.
        this.isEnrolled.value = true
    }
}
