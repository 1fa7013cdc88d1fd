package errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.workout2.NamedOpponent
import app.workout2.UiState
import com.cynenix.android.R

/** A failed load's message (ScreenUtils.errorStateFrom keeps it in the error state), or a general one when it has none. */
@Composable
fun errorMessage(state: UiState): String = (state as? NamedOpponent)?.name ?: stringResource(R.string.error_generic)
