package entrypoints;

/**
 * Entry point of the application component through which BaseApplication reaches its FederationSessionService
 * (IndexedProvider); AppComponent implements it.
 */
public interface FederationComponent {
}
