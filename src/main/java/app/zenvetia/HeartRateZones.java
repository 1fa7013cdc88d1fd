/*
 * Builds the five zones once at class load, numbered 1 to 5 in list order, each pairing a brand
 * color with a dimmed color made from a fixed ARGB value.
 */
package app.zenvetia;

import app.theme5.BrandColors;

import collections.CollectionUtils;

import color.LayoutMeasure;

import java.util.List;

public abstract class HeartRateZones {
    /**
     * Zone 1 is also exposed alone as the default and is the first list entry.
     */
    public static final HeartRateZone defaultZone = new HeartRateZone(1, BrandColors.primary, LayoutMeasure.fromArgb(4282532418L));
    public static final List zones;

    static {
        HeartRateZone heartRateZone = new HeartRateZone(2, BrandColors.secondary, LayoutMeasure.fromArgb(4279592384L));
        HeartRateZone heartRateZone2 = new HeartRateZone(3, BrandColors.tertiary, LayoutMeasure.fromArgb(4281236786L));
        HeartRateZone heartRateZone3 = new HeartRateZone(4, BrandColors.error, LayoutMeasure.fromArgb(4293284096L));
        HeartRateZone heartRateZone4 = new HeartRateZone(5, BrandColors.surface, LayoutMeasure.fromArgb(4291176488L));
        HeartRateZone[] elements = {defaultZone, heartRateZone, heartRateZone2, heartRateZone3, heartRateZone4};
        // Because the list runs 1 to 5, zone number n sits at index n - 1.
        zones = CollectionUtils.listOf(elements);
    }
}
