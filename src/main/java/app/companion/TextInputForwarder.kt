/*
 * Sends the holder's navigationData to the callback each time it is invoked, whatever text it
 * receives; when navigationData is null, nothing is sent.
 */
package app.companion

import app.fitness.ui.CourseListItemState
import app.workout.state.UiEvent

internal class TextInputForwarder(
    private val holder: CourseListItemState,
    private val callback: (UiEvent) -> Unit,
    private val mode: Int
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        when (mode) {
            0 -> {
                holder.navigationData?.let {
                    callback(it)
                }
            }

            else -> {
                holder.navigationData?.let {
                    callback(it)
                }
            }
        }
    }
}
