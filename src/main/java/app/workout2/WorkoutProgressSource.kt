package app.workout2

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The status bar's four tracker slots, observable, and the fraction of the bar they fill.
 */
interface WorkoutProgressSource {
   val slot0Device: MutableStateFlow<*>

   val slot1Device: MutableStateFlow<*>

   val slot2Device: MutableStateFlow<*>

   val fraction: Float

   val slot3Device: MutableStateFlow<*>
}
