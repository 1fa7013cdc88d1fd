/*
 * Turns a heart rate and an age into a zone number and a progress fraction inside that zone, using
 * the rate as a fraction of an age-based maximum checked against fixed thresholds.
 */
package app.zenvetia;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.ranges.RangesKt;

import kotlin.Pair;

public abstract class ZoneCalculator {
    /**
     * Fractions of the maximum that bound the zones: zone k spans entries k-1 and k, so zone 5
     * spans the last two.
     */
    public static final List zoneThresholds = CollectionsKt.listOf(new Float[]{0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f});

    public static ZenveTiaState zoneFor(Integer num, Integer num2) {
        String num3;
        boolean z = num != null;
        if (num != null) {
            num3 = num.toString();
        } else {
            num3 = null;
        }
        // Without a rate, or without a positive age, the zone is -1 and progress 0; the rate text
        // and the has-rate flag are still passed on.
        if (num == null || num2 == null || num2.intValue() <= 0) {
            return new ZenveTiaState(num3, -1, 0.0f, z);
        }
        // Estimated maximum heart rate from age, never below 60.
        int intValue = 220 - num2.intValue();
        if (intValue < 60) {
            intValue = 60;
        }
        List list = zoneThresholds;
        // Example: rate 150 at age 30 gives maximum 190 and fraction about 0.789, below 0.8 and so
        // zone 3.
        float w = RangesKt.coerceIn((float) num.intValue() / intValue, 0.0f, 2.0f);
        int i = 5;
        // Everything under 0.6 is zone 1; from 0.9 upward i keeps its start value of 5.
        if (w < ((Number) list.get(0)).floatValue() || w < ((Number) list.get(1)).floatValue()) {
            i = 1;
        } else if (w < ((Number) list.get(2)).floatValue()) {
            i = 2;
        } else if (w < ((Number) list.get(3)).floatValue()) {
            i = 3;
        } else if (w < ((Number) list.get(4)).floatValue()) {
            i = 4;
        }
        Pair keyedEntry = i != 1 ? i != 2 ? i != 3 ? i != 4 ? new Pair(list.get(4), list.get(5)) : new Pair(list.get(3), list.get(4)) : new Pair(list.get(2), list.get(3)) : new Pair(list.get(1), list.get(2)) : new Pair(list.get(0), list.get(1));
        float floatValue = ((Number) keyedEntry.getFirst()).floatValue();
        float floatValue2 = ((Number) keyedEntry.getSecond()).floatValue() - floatValue;
        // Progress is the position inside the zone's band, clamped to 0..1: the example gives
        // (0.789 - 0.7) / 0.1, about 0.89; a fraction under 0.5 gives 0 and one above 1.0 gives 1.
        float progress = !(floatValue2 <= 0.0f) ? RangesKt.coerceIn((w - floatValue) / floatValue2, 0.0f, 1.0f) : 0.0f;
        return new ZenveTiaState(num3, i, progress, z);
    }
}
