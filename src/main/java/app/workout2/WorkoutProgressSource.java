package app.workout2;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The status bar's four tracker slots, observable, and the fraction of the bar they fill.
 */
public interface WorkoutProgressSource {
   MutableStateFlow getSlot0Device();

   MutableStateFlow getSlot1Device();

   MutableStateFlow getSlot2Device();

   float getFraction();

   MutableStateFlow getSlot3Device();
}
