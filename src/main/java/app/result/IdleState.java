/*
 * Loading state with no fields, used through the shared INSTANCE constant.
 */
package app.result;

    public final class IdleState implements  LoadingState {
        public static final IdleState INSTANCE = new IdleState();

    }
