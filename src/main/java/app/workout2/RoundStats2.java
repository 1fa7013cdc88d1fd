/*
 * Read-only view of workout statistics. The best streak is a nullable Integer, unlike the other
 * values.
 */
package app.workout2;

public interface RoundStats2 {
   Integer getBestStreak();

   int getDuration();

   int getKicks();

   int getPunches();

   float getSpeed();

   int getStrikes();

   float getPower();

   int getRounds();

   float getOutput();

   float getIntensity();
}
