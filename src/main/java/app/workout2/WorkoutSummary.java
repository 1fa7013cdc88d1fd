/*
 * Read-only summary of one workout: text fields, duration, calories, completion and date.
 */
package app.workout2;

import java.time.LocalDate;

public interface WorkoutSummary {
   int getCalories();

   String getDescription();

   int getDuration();

   String getSubtitle();

   String getTitle();

   boolean isCompleted();

   LocalDate getDate();
}
