/*
 * Holds two mutable flows for the live workout combo card: whether it is visible and its current
 * component state. The defaults describe a hidden card whose component is READY with empty text.
 */
package app.compose.lambda

import app.combo.ComboComponentState
import app.combo.ComboStatus
import app.display.ConsoleTextState
import app.ui.helpers.ComboSlotsModel
import app.ui.onboarding.plainText
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The defaults are evaluated on each construction, so every instance made without arguments gets
 * its own new flows instead of sharing them.
 */
data class LiveWorkoutComboState(
    val isVisible: MutableStateFlow<Boolean> = MutableStateFlow(false),
    val componentState: MutableStateFlow<ComboComponentState> = MutableStateFlow(
        ComboComponentState(
            ConsoleTextState(plainText("")),
            false,
            emptyList(),
            ComboSlotsModel(),
            ComboStatus.READY,
            null
        )
    )
)
