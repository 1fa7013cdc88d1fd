/*
 * A final AggregateAdapter with no members, so any behaviour comes from the interface itself.
 */
package app.shelves;

public final class EmptyShelfBinder implements AggregateAdapter {}
