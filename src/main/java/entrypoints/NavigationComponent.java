package entrypoints;

/**
 * Entry point of the application component through which BaseApplication reaches its RemoteNavigator
 * (IndexedProvider); AppComponent implements it.
 */
public interface NavigationComponent {
}
