package services;

/**
 * Entry point of the application component through which BaseApplication reaches its AnalyticsTracker
 * (IndexedProvider); AppComponent implements it.
 */
public interface AnalyticsComponent {
}
