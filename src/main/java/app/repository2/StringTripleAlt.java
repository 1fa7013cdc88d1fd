/*
 * Immutable ViewUtils subtype shaped like StringTriple, reporting the first string as its label.
 * CacheStateProvider reads its second and third strings for the iOS beta config.
 */
package app.repository2;

import app.ui.util.ViewUtils;

public final class StringTripleAlt extends ViewUtils {
    public final String primary;
    public final String secondary;
    public final String tertiary;

    public StringTripleAlt(String str, String str2, String str3, String str4) {
        this.primary = str;
        this.secondary = str2;
        this.tertiary = str3;
    }

    @Override
    public final String getLabel() {
        return this.primary;
    }
}
