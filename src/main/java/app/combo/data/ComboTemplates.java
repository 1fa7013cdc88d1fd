/*
 * Holds a constant lookup table that grades which strike codes fit each impact mode and
 * single-letter key, plus four default fields that are always null. The table nests three maps:
 * ImpactMode, then a Character, then a String code mapped to an AggregateAdapter grade of PERFECT
 * or GOOD. All fields are typed Object, so readers must cast to the map shapes built below.
 */
package app.combo.data;

import core.KeyedEntry;

import app.ui.theme.AggregateAdapter;

import collections.MapUtils;

import app.strike.ImpactMode;

public abstract class ComboTemplates {

    /**
     * These four fields stay null, because nothing in this class assigns them.
     */
    public static final Object defaultTarget = null;
    public static final Object defaultStance = null;
    public static final Object defaultGuard = null;
    public static final Object defaultMark = null;
    public static final Object comboByStance;

    static {
        // Hand modes use keys J, C, H and U over numbered codes, odd for LEAD_HAND and even for
        // REAR_HAND. J and C grade the first code PERFECT and the other two GOOD, while H and U
        // invert that. Foot modes use keys P, R and S, and each key grades exactly one code
        // PERFECT: P the "f" code, R the plain one, S the "s" one. For example, REAR_FOOT with 'S'
        // gives rsk PERFECT and gives rk and rfk GOOD.
        comboByStance = MapUtils.mapOf(new KeyedEntry(ImpactMode.LEAD_HAND, MapUtils.mapOf(new KeyedEntry('J', MapUtils.mapOf(new KeyedEntry("1", AggregateAdapter.PERFECT), new KeyedEntry("3", AggregateAdapter.GOOD), new KeyedEntry("5", AggregateAdapter.GOOD))), new KeyedEntry('C', MapUtils.mapOf(new KeyedEntry("1", AggregateAdapter.PERFECT), new KeyedEntry("3", AggregateAdapter.GOOD), new KeyedEntry("5", AggregateAdapter.GOOD))), new KeyedEntry('H', MapUtils.mapOf(new KeyedEntry("1", AggregateAdapter.GOOD), new KeyedEntry("3", AggregateAdapter.PERFECT), new KeyedEntry("5", AggregateAdapter.PERFECT))), new KeyedEntry('U', MapUtils.mapOf(new KeyedEntry("1", AggregateAdapter.GOOD), new KeyedEntry("3", AggregateAdapter.PERFECT), new KeyedEntry("5", AggregateAdapter.PERFECT))))), new KeyedEntry(ImpactMode.REAR_HAND, MapUtils.mapOf(new KeyedEntry('J', MapUtils.mapOf(new KeyedEntry("2", AggregateAdapter.PERFECT), new KeyedEntry("4", AggregateAdapter.GOOD), new KeyedEntry("6", AggregateAdapter.GOOD))), new KeyedEntry('C', MapUtils.mapOf(new KeyedEntry("2", AggregateAdapter.PERFECT), new KeyedEntry("4", AggregateAdapter.GOOD), new KeyedEntry("6", AggregateAdapter.GOOD))), new KeyedEntry('H', MapUtils.mapOf(new KeyedEntry("2", AggregateAdapter.GOOD), new KeyedEntry("4", AggregateAdapter.PERFECT), new KeyedEntry("6", AggregateAdapter.PERFECT))), new KeyedEntry('U', MapUtils.mapOf(new KeyedEntry("2", AggregateAdapter.GOOD), new KeyedEntry("4", AggregateAdapter.PERFECT), new KeyedEntry("6", AggregateAdapter.PERFECT))))), new KeyedEntry(ImpactMode.LEAD_FOOT, MapUtils.mapOf(new KeyedEntry('P', MapUtils.mapOf(new KeyedEntry("lk", AggregateAdapter.GOOD), new KeyedEntry("lfk", AggregateAdapter.PERFECT), new KeyedEntry("lsk", AggregateAdapter.GOOD))), new KeyedEntry('R', MapUtils.mapOf(new KeyedEntry("lk", AggregateAdapter.PERFECT), new KeyedEntry("lfk", AggregateAdapter.GOOD), new KeyedEntry("lsk", AggregateAdapter.GOOD))), new KeyedEntry('S', MapUtils.mapOf(new KeyedEntry("lk", AggregateAdapter.GOOD), new KeyedEntry("lfk", AggregateAdapter.GOOD), new KeyedEntry("lsk", AggregateAdapter.PERFECT))))), new KeyedEntry(ImpactMode.REAR_FOOT, MapUtils.mapOf(new KeyedEntry('P', MapUtils.mapOf(new KeyedEntry("rk", AggregateAdapter.GOOD), new KeyedEntry("rfk", AggregateAdapter.PERFECT), new KeyedEntry("rsk", AggregateAdapter.GOOD))), new KeyedEntry('R', MapUtils.mapOf(new KeyedEntry("rk", AggregateAdapter.PERFECT), new KeyedEntry("rfk", AggregateAdapter.GOOD), new KeyedEntry("rsk", AggregateAdapter.GOOD))), new KeyedEntry('S', MapUtils.mapOf(new KeyedEntry("rk", AggregateAdapter.GOOD), new KeyedEntry("rfk", AggregateAdapter.GOOD), new KeyedEntry("rsk", AggregateAdapter.PERFECT))))));
    }
}
