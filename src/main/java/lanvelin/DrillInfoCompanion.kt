/*
 * View model of the console instruction steps: it takes the step index from the route's saved
 * state and holds each step's icon, title and text resources.
 */
package lanvelin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.filter.NavigationManager
import com.cynenix.android.R

/**
 * The console setup's instruction steps (`/lanveLinInstructions/{screenIndex}`): the step this screen shows, the route's
 * screenIndex, among [steps]. The first commit's step actions (LanveLinStepAction) and its screen's restart lambda
 * (LanveLinStepHandler) read these three fields; ServiceProvider builds it as consolesetupentry.LanveLinEntryViewModel
 * (case 19). No file gives the steps' pictures and texts: they are placeholders.
 */
class DrillInfoCompanion(
    @JvmField val navigation: NavigationManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing screenIndex falls back to 0. The step property clamps the index into range, so 5
     * shows the ready step and -1 shows the power step.
     */
    @JvmField val stepIndex: Int = savedStateHandle.get<Int>("screenIndex") ?: 0

    /**
     * The steps are selected by position, so their order here is the order on screen: power, then
     * network, then ready.
     */
    @JvmField val steps: List<ConsoleInstructionsScreenData> = listOf(
        ConsoleInstructionsScreenData(R.drawable.ic_console_not_connected, R.string.title_console_instruction_power, R.string.label_console_instruction_power),
        ConsoleInstructionsScreenData(R.drawable.ic_console_connecting, R.string.title_console_instruction_network, R.string.label_console_instruction_network),
        ConsoleInstructionsScreenData(R.drawable.ic_console_check, R.string.title_console_instruction_ready, R.string.label_console_instruction_ready),
    )

    /** The step on screen. */
    val step: ConsoleInstructionsScreenData get() = steps[stepIndex.coerceIn(steps.indices)]
}
