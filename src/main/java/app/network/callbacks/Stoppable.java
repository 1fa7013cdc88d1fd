/*
 * Declares something that reports whether it is active and can be shut down.
 */
package app.network.callbacks;

public interface Stoppable {
   boolean isActive();

   void shutdown();
}
