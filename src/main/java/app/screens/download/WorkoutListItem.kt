package app.screens.download

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.achievements.ui.TintedSurface
import app.callbacks2.DispatchingLambda
import app.runtime.BadgeAdapter2
import app.runtime.MutableFlag
import app.workout.state.TrainerCardState
import app.workout2.SessionSelection

/**
 * Draws one lazy-list row per position. It looks up the workout id at that position, reads the
 * card state and selection for that id from two map-valued flags, and passes them to b_2.b with
 * two remembered callbacks. A padded divider is added after every row except the last.
 */
internal class WorkoutListItem(
    val workoutIds: List<Int>,
    val workoutsState: MutableFlag,
    val downloadStates: BadgeAdapter2,
    val viewModel: WorkoutsViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index is a list position; both maps below are keyed by workout id, not position.
        val workoutId = workoutIds[index]
        val selection = (workoutsState.value as Map<*, *>)[workoutId] as SessionSelection?
        val item = (downloadStates.value as Map<*, *>)[workoutId] as TrainerCardState?
        if (item != null) {
            val onAction = remember(viewModel) { DispatchingLambda(23, viewModel) }
            // Keying on workoutId gives each row its own ItemAction, which is rebuilt only when
            // the view model or id changes.
            val onSelect = remember(viewModel, workoutId) { ItemAction(viewModel, workoutId) }
            b_2.b(item, selection, onAction, onSelect)
            // Divider between entries, not after the last one.
            if (workoutIds.lastIndex != index) {
                TintedSurface(
                    Modifier.padding(start = 16.dp, end = 16.dp)
                )
            }
        }
    }

}
