/*
 * Loading state with no fields, used through the shared INSTANCE constant.
 */
package app.result;

   public final class ResetState implements  LoadingState {
        public static final ResetState INSTANCE = new ResetState();

    }
