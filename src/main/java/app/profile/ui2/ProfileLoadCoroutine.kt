package app.profile.ui2

import app.sheet.SheetHiddenEvent
import androidx.compose.material.ModalBottomSheetState

// Hides the sheet, then either publishes the hidden event or clears the picked avatar.
suspend fun ProfileLoadCoroutine(sheetState: ModalBottomSheetState, viewModel: ProfileViewModel, caseIndex: Int) {
    // The sheet is hidden first, and only then is the event published or the avatar cleared.
    sheetState.b()
    when (caseIndex) {
        0 -> viewModel.sheetEvent.value = SheetHiddenEvent
        else -> {
            // Clearing the avatar marks the form as changed, just like picking a new one does.
            viewModel.avatarBytes.value = null
            viewModel.lastSyncTimestamp = true
            viewModel.updateDirtyState()
        }
    }
}
