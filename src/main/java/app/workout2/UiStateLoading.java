package app.workout2;

public final class UiStateLoading extends WorkoutState {
   /**
    * Single shared loading state for the workout screen.
    */
   public static final UiStateLoading INSTANCE = new UiStateLoading();
}
