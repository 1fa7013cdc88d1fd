package entrypoints;

/**
 * Entry point of the application component through which BaseApplication reaches its FlowController
 * (IndexedProvider); AppComponent implements it.
 */
public interface FlowComponent {
}
