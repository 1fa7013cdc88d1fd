package app.ui.util2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.AppUpdateViewModel

/**
 * Written new (the console app's update sheet, which the sheet renderers name and no file holds): the update's text
 * that the view model follows from the console, under a progress indicator; the view model has no action.
 */
@Composable
fun AppUpdateSheet(viewModel: AppUpdateViewModel) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        CircularProgressIndicator()
        Text(viewModel.updatingMessage.collectAsState().value, Modifier.padding(top = 16.dp))
    }
}
