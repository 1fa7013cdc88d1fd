package entrypoints;

/**
 * Entry point of the application component through which BaseApplication reaches its NavigationHandler
 * (IndexedProvider); AppComponent implements it.
 */
public interface ConsoleComponent {
}
