/*
 * Exposes the two StrikeRating values as constants; the private constructor keeps the class from
 * being instantiated.
 */
package app.ui.theme;

import app.rating.StrikeRating;

/** The two grades of a combo step's rating table (app.combo.data.ComboTemplates): the drill's strike ratings. */
public final class AggregateAdapter {
    public static final StrikeRating PERFECT = StrikeRating.PERFECT;
    public static final StrikeRating GOOD = StrikeRating.GOOD;

    private AggregateAdapter() {
    }
}
