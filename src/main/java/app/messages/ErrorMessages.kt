package app.messages

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.workout2.NamedOpponent
import com.cynenix.android.R

/** The message of a failed load: the backend's own message where it gave one, else the general one. */
@Composable
fun getErrorMessage(state: NamedOpponent): String = state.name ?: stringResource(R.string.label_error_dialog)
