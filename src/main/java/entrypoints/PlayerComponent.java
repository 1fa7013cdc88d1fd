package entrypoints;

/**
 * Entry point of the application component through which BaseApplication reaches its PlayerController
 * (IndexedProvider); AppComponent implements it.
 */
public interface PlayerComponent {
}
