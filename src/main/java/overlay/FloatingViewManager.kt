package overlay

import androidx.compose.runtime.Composable
import app.filter.ResultItem

/**
 * The views that float over every screen (MainActivity composes its Content after the scaffold). No file
 * of the first commit says what floats there or when, so it shows nothing: written empty.
 */
class FloatingViewManager {
    @Composable
    fun Content(resultItem: ResultItem?) {
    }
}
