/*
 * Exposes live workout state as four mutable state flows plus a plain progress fraction.
 */
package app.workout2;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface WorkoutProgressSource {
   MutableStateFlow progressState();

   MutableStateFlow roundState();

   MutableStateFlow timerState();

   float progressFraction();

   MutableStateFlow statusState();
}
