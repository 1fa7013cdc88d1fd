package app.workout2;

import s00.o1_2;

/**
 * Observable progress, round, timer and status for a running workout.
 */
public interface WorkoutProgressSource {
   o1_2 progressState();

   o1_2 roundState();

   o1_2 timerState();

   float progressFraction();

   o1_2 statusState();
}
