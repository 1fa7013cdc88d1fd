package app.shelves;

/**
 * What EmptyShelfBinder implements. Written new: the first commit names it and holds it nowhere, and no
 * file reads a member of it, so it has none.
 */
public interface AggregateAdapter {
}
