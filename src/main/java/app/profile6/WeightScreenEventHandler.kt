/*
 * Adapts screen callbacks to the weight view model. Each handler is a function of one untyped
 * argument that casts it to the type it expects and forwards the call to WeightProfileViewModel.
 */
package app.profile6

import androidx.lifecycle.Lifecycle
import app.util2.ProfileMapper
import app.workout2.LocalWeight

sealed interface WeightScreenEventHandler : (Any?) -> Unit {

    class OnLifecycleEvent(private val viewModel: WeightProfileViewModel) :
        WeightScreenEventHandler {
        override fun invoke(event: Any?) {
            // The argument must be a Lifecycle.Event, since any other type throws
            // ClassCastException; events other than ON_CREATE are ignored.
            if (event as Lifecycle.Event == Lifecycle.Event.ON_CREATE) {
                // Reload the stored weight when the screen is created
                val weightInfo = viewModel.weightState
                weightInfo.value = viewModel.userRepository.profileState.value
                    ?.let { ProfileMapper.toLocalWeight(it) }
                    ?: LocalWeight()
                // This sets weightError for the reloaded weight before the user types anything.
                viewModel.validateWeight(weightInfo.value)
            }
        }
    }

    class WeightChangeListener(private val viewModel: WeightProfileViewModel) :
        WeightScreenEventHandler {
        override fun invoke(value: Any?) {
            (viewModel::onWeightChanged)(value as String)
        }
    }

    class ButtonClickListener(private val viewModel: WeightProfileViewModel) :
        WeightScreenEventHandler {
        override fun invoke(value: Any?) {
            // The argument is ignored.
            viewModel.submitWeight()
        }
    }
}
