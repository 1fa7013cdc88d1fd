/*
 * A Separator subtype that adds nothing, passing origin and text straight to Separator.
 */
package app.exercise.separator;

import gestures.Origin;

public final class PrimaryTextValue extends Separator {
    public PrimaryTextValue(Origin origin, String str) {
        super(origin, str);
    }
}
