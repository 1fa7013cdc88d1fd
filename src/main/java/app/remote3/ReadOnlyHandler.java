/*
 * A single shared instance of a FlowEvent subclass that adds no members.
 */
package app.remote3;

public final class ReadOnlyHandler extends FlowEvent {

   public static final ReadOnlyHandler instance = new ReadOnlyHandler();
}
