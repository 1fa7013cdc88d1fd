package navigation3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.drill.DrillViewModel
import com.cynenix.android.R

/**
 * The drill route's content, as FadeComposableContent calls it (with its composer). The first commit's
 * workoutOverlays (app/drill/WorkoutScreen.kt) is out (see left-out.txt): this is its plainest form.
 */
@Suppress("UNCHECKED_CAST")
internal fun workoutOverlays(viewModel: DrillViewModel, navigation: LiveNavigationManager, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { Text(stringResource(R.string.live_drill), Modifier.fillMaxSize().padding(16.dp)) }
    (content as Any as (Composer, Int) -> Unit).invoke(composer, changed)
}
