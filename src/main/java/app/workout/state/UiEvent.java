package app.workout.state;

/**
 * A one-off event that a workout screen handles: navigate to a text, or show it as a message or a
 * title.
 */
public abstract class UiEvent {
}
