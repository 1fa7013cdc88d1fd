/*
 * Identified state with no identifier: getId always returns null.
 */
package app.result;

    public final class EmptyState implements IdentifiedState {

        @Override public final String getId() { return null; }
    }
