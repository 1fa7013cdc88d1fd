/*
 * UI event pairing a text string with an enabled flag; the constructor takes the text first, then
 * the flag.
 */
package app.workout.state;

public final class TextToggleState extends UiEvent {
    public final boolean enabled;
    public final String text;

    public TextToggleState(String text, boolean enabled) {
            this.text = text;
            this.enabled = enabled;
            }
            }
