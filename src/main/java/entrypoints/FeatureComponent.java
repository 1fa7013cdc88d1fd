package entrypoints;

/**
 * Entry point of the application component through which BaseApplication reaches its FeatureNavigator
 * (IndexedProvider); AppComponent implements it.
 */
public interface FeatureComponent {
}
