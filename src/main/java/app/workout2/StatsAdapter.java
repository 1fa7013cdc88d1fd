package app.workout2;

/**
 * The download state of a workout as its download icon shows it.
 */
public abstract class StatsAdapter extends SessionSelection {
}
