package entrypoints;

/**
 * Entry point of the application component through which BaseApplication reaches its UserRepository
 * (IndexedProvider); AppComponent implements it.
 */
public interface UserComponent {
}
