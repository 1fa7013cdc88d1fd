package entrypoints;

/**
 * Entry point of the application component through which BaseApplication reaches its ExploreSource
 * (IndexedProvider); AppComponent implements it.
 */
public interface RemoteNavComponent {
}
