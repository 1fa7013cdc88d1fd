package entrypoints;

/**
 * Entry point of the application component through which BaseApplication reaches its WorkoutService
 * (IndexedProvider); AppComponent implements it.
 */
public interface WorkoutComponent {
}
