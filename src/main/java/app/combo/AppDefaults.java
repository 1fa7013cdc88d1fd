/*
 * Holds process-wide statics: a tagged logger, a lazily built value from DefaultProviders, and a
 * replaceable config whose thresholds all start at zero.
 */
package app.combo;

import kotlin.Lazy;

import lazyutil.Lazies;

import logging.TaggedLogger;

import util.DefaultProviders;

public abstract class AppDefaults {
    public static final TaggedLogger tag = new TaggedLogger("SignificantOutputManager", 16, false);

    public static final Lazy stateFlow = Lazies.create(new DefaultProviders(11));
    public static SignificantOutputConfig config = new SignificantOutputConfig();
}
