package entrypoints;

/**
 * Entry point of the application component through which BaseApplication reaches its LedModeController
 * (IndexedProvider); AppComponent implements it.
 */
public interface LedComponent {
}
