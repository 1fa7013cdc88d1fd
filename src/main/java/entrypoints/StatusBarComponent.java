package entrypoints;

/**
 * Entry point of the application component through which BaseApplication reaches its StatusBarState
 * (IndexedProvider); AppComponent implements it.
 */
public interface StatusBarComponent {
}
