/*
 * Common base for the home states EmptyState, ErrorState and HomeData.
 */
package app.console4;

public abstract class HomeState {
}
