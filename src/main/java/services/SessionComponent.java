package services;

/**
 * Entry point of the application component through which BaseApplication reaches its SessionPayloadStore
 * (IndexedProvider); AppComponent implements it.
 */
public interface SessionComponent {
}
