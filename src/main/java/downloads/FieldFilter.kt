/*
 * Renders the downloads screen from three state flows of the view model. The loading state chooses
 * a spinner, an error with a retry button, or the list, and the item map fills the list. The
 * progress state decides whether a dialog is drawn over everything. Tapping a row runs ItemAction
 * for that workout id. Closing the dialog writes Idle back into the progress state, which removes
 * the dialog on the next recomposition.
 */
@file:JvmName("FieldFilter")

package downloads

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.dialog.DownloadProgress
import app.dialog.PendingItemAction
import app.dialog.StoredItemAction
import app.screens.download.ItemAction
import app.screens.download.WorkoutsLoader
import app.screens.download.WorkoutsViewModel
import app.ui.components.topBar
import app.workout2.IdleState
import app.workout2.NamedOpponent
import com.cynenix.android.R
import kotlinx.coroutines.launch

/**
 * The downloads screen (app/screens/download/DownloadContent.java's case 0; its first-commit body stands
 * nowhere): the workouts, loading or failed with a retry, each row opening its download's dialog through the
 * view model's progress state; the dialog closes back to none.
 */
@Composable
fun showDownloadsContent(viewModel: WorkoutsViewModel) {
    // Each collectAsState subscribes while the composable stays on screen, so a change in any of
    // the three flows recomposes this function.
    val loading = viewModel.loadingState.collectAsState().value
    val items = viewModel.itemsState.collectAsState().value
    val progress = viewModel.progressState.collectAsState().value
    Column(Modifier.fillMaxSize()) {
        topBar(title = stringResource(R.string.label_downloads), onNavigationClick = viewModel.navigationHelper::navigateBack)
        // Only the exact IdleState instance counts as loading, and any state that is neither it
        // nor a NamedOpponent shows the list, even when the map is empty.
        when (loading) {
            IdleState.INSTANCE -> Box(Modifier.fillMaxSize()) { CircularProgressIndicator(Modifier.align(Alignment.Center)) }
            is NamedOpponent -> Column(Modifier.padding(16.dp)) {
                Text(loading.name ?: stringResource(R.string.label_error_dialog))
                // As DownloadAction's case 1: the workouts load again in the view model's scope.
                TextButton(onClick = { viewModel.viewModelScope.launch { WorkoutsLoader(viewModel, 1).run() } }) { Text(stringResource(R.string.label_retry)) }
            }
            else -> LazyColumn(Modifier.fillMaxSize()) {
                // Entries whose item is null get no row, and the workout id doubles as the lazy
                // list key, which the map's unique keys keep distinct.
                items.forEach { (workoutId, item) ->
                    if (item != null) item(workoutId) {
                        Column(Modifier.fillMaxWidth().clickable { ItemAction(viewModel, workoutId)(null) }.padding(16.dp)) {
                            Text(item.title, fontWeight = FontWeight.Bold)
                            Text(item.subtitle)
                        }
                    }
                }
            }
        }
    }
    // Sits outside the Column, so the dialog can show whatever the loading state is.
    if (progress is StoredItemAction || progress is PendingItemAction) {
        val workoutId = (progress as? StoredItemAction)?.index ?: (progress as PendingItemAction).index
        // Dismissing the dialog and pressing its close button both reset the progress through this
        // one lambda.
        val close = { viewModel.progressState.value = DownloadProgress.Idle }
        AlertDialog(
            onDismissRequest = close,
            title = { Text(items[workoutId]?.title.orEmpty()) },
            text = { Text(stringResource(if (progress is StoredItemAction) R.string.label_download_stored else R.string.label_download_pending)) },
            confirmButton = { TextButton(onClick = close) { Text(stringResource(R.string.button_close_sheet)) } },
        )
    }
}
