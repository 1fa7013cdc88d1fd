package activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import app.activity.ActivityViewModel
import app.activity.ActivityViewModelBase
import com.cynenix.android.R

/**
 * Written new: the profile's activity tab (app/app/profile2/ProfileScreenKt.kt names it; its view model keeps its state
 * to itself): the completed workouts that the activity's view model has loaded, as they load.
 */
@Composable
fun ActivityTabContent(state: ActivityViewModelBase) {
    val sessions by ActivityViewModel.loadedSessions.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Text(pluralStringResource(R.plurals.label_profile_workouts_completed, sessions.size, sessions.size))
    }
}
