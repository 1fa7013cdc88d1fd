/*
 * Immutable ViewUtils subtype holding three strings and reporting the first as its label.
 * CacheStateProvider reads only the second and third, for the iOS config.
 */
package app.repository2;

import app.ui.util.ViewUtils;

public final class StringTriple extends ViewUtils {
    public final String primary;
    public final String secondary;
    public final String tertiary;

    public StringTriple(String str, String str2, String str3, String str4) {
        this.primary = str;
        this.secondary = str2;
        this.tertiary = str3;
    }

    @Override
    public final String getLabel() {
        return this.primary;
    }
}
