/*
 * UI event carrying one text string, fixed at construction.
 */
package app.workout.state;

public final class TextState extends UiEvent {
    public final String text;

    public TextState(String text) {
            this.text = text;
            }
            }
