package entrypoints;

/**
 * Entry point of the application component through which BaseApplication reaches its MainScreenController
 * (IndexedProvider); AppComponent implements it.
 */
public interface MainScreenComponent {
}
