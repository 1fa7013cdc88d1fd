/*
 * A Separator subtype that adds nothing, passing origin and text straight to Separator.
 */
package app.exercise.separator;

import gestures.Origin;

public final class SecondaryTextValue extends Separator {
    public SecondaryTextValue(Origin origin, String str) {
        super(origin, str);
    }
}
