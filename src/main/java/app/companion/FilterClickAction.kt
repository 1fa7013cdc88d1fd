/*
 * Maps bottom-sheet action codes to OptionSelectViewModel calls. Code 0 calls runOnMain(null), and
 * code 1 saves the selection, dispatches an event, then calls runOnMain(null). Code 2 toggles
 * BOXING, and any other code toggles KICKBOXING.
 */
package app.companion

import app.events.AppOpenedAppEvent
import app.workout2.BoxingStyle

class FilterClickAction(
    val viewModel: OptionSelectViewModel,
    val actionType: Int
) : () -> Unit {

    override fun invoke() {
        when (actionType) {
            0 -> {
                viewModel.navigationManager.runOnMain(null)
            }
            1 -> {
                // Stores the selected styles' enum names as a string set. apply updates the
                // in-memory preferences at once, so handlers of the event dispatched next already
                // read the new set.
                viewModel.companionStorage
                    .preferences
                    .edit()
                    .putStringSet(
                        "KEY_WORKOUT_TYPE_PREFERENCE",
                        (viewModel.selectedOptions.value as Set<BoxingStyle>)
                            .map { it.name }
                            .toSet()
                    )
                    .apply()

                viewModel.eventBus.dispatch(AppOpenedAppEvent.instance)
                viewModel.navigationManager.runOnMain(null)
            }
            2 -> viewModel.toggleOption(BoxingStyle.BOXING)
            else -> viewModel.toggleOption(BoxingStyle.KICKBOXING)
        }
    }
}
