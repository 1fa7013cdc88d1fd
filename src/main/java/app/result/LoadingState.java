/*
 * Marker subtype of ViewState with no members, implemented here by IdleState, RequestState,
 * ErrorState and ResetState.
 */
package app.result;

public interface LoadingState extends ViewState {
}
