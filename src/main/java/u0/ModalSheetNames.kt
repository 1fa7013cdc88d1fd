package u0

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

// The shrinker's names of Compose material's modal sheet, as the profile edit's files (app/profile/ui2) import them:
// e4_2 the sheet's value (Hidden, Expanded, HalfExpanded), d4_2 its state (its b(), hide, is named beside its user in
// app/profile/ui2/ProfileEditNames.kt).

typealias e4_2 = ModalBottomSheetValue

typealias d4_2 = ModalBottomSheetState
