/*
 * Declares one contract: an object that can report a string identifier.
 */
package app.contract;

public interface Identifiable {
    String getId();
}
