/*
 * Value type for one heart-rate zone: its number plus a full and a dimmed color held as packed
 * longs, compared through RefreshHandler, hashed through HashHelper and printed with color
 * descriptions.
 */
package app.zenvetia;

import color.RefreshHandler;

import app.ui.helpers.HashHelper;

import strings.BuilderUtil;

public final class HeartRateZone {
    public final int number;
    public final long color;
    public final long dimmedColor;

    public HeartRateZone(int i, long j, long j2) {
        this.number = i;
        this.color = j;
        this.dimmedColor = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeartRateZone)) {
            return false;
        }
        HeartRateZone heartRateZone = (HeartRateZone) obj;
        // Colors are compared with RefreshHandler.valueEquals instead of ==, so equality follows
        // that helper's rule for colors.
        return this.number == heartRateZone.number && RefreshHandler.valueEquals(this.color, heartRateZone.color) && RefreshHandler.valueEquals(this.dimmedColor, heartRateZone.dimmedColor);
    }

    @Override
    public final int hashCode() {
        int i = RefreshHandler.seed;
        // The number's hash times 31 is folded with color by HashHelper.hashLong, then
        // dimmedColor's hash is added, covering the same three fields as equals.
        return Long.hashCode(this.dimmedColor) + HashHelper.hashLong(Integer.hashCode(this.number) * 31, 31, this.color);
    }

    @Override
    public final String toString() {
        long j = this.color;
        // Colors are printed through RefreshHandler.describe, not as raw longs.
        String i = RefreshHandler.describe(j);
        long j2 = this.dimmedColor;
        String i2 = RefreshHandler.describe(j2);
        StringBuilder o = BuilderUtil.beginWithIntAndString("HeartRateZone(number=", this.number, ", color=", i, ", dimmedColor=");
        return BuilderUtil.endWithString(o, i2, ")");
    }
}
