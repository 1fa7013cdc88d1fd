package app.result;

/**
 * The base of the request states in this package (IdentifiedState, LoadingState). Written new: the
 * first commit names it and holds it nowhere, and no file reads a member of it, so it has none.
 */
public interface ViewState {
}
