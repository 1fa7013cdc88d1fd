/*
 * Bundles two callbacks into one function type, chosen by which constructor is used; the fields
 * are fixed at construction. In workout mode, invoke stores an action in the view model's
 * progressState based on the download state found for index. In list mode, invoke splices target
 * into the MutableList it is given.
 */
package app.screens.download

import app.dialog.PendingItemAction
import app.dialog.StoredItemAction
import app.workout2.StoredSelection

// Mode 0 handles a tap on a workout row; mode 1 inserts a collection into a list at the index.
internal class ItemAction : (Any?) -> Any {

    @JvmField
    val mode: Int

    @JvmField
    val index: Int

    @JvmField
    val target: Any

    constructor(index: Int, elements: Collection<*>) {
        mode = 1
        this.index = index
        target = elements
    }

    constructor(viewModel: WorkoutsViewModel, index: Int) {
        mode = 0
        target = viewModel
        this.index = index
    }

    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val viewModel = target as WorkoutsViewModel
                val progressState = viewModel.progressState
                // Here index is used as a key into a map of workout ids, and WorkoutListItem
                // passes a workout id. A missing key yields null, which is not a StoredSelection,
                // so it becomes a PendingItemAction.
                if (viewModel.downloadStates.value[index] is StoredSelection) {
                    progressState.value = StoredItemAction(index)
                } else {
                    progressState.value = PendingItemAction(index)
                }
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                return (p1 as MutableList<Any?>).addAll(index, target as Collection<Any?>)
            }

        }
    }
}
