/*
 * Shares three BadgeType instances built with kinds 1, 0 and 2, each named after its kind.
 */
package app.processing;

/**
 * Badge type kind constants
 */
public abstract class Modes {

    public static final BadgeType modeOne = new BadgeType(1);

    public static final BadgeType modeZero = new BadgeType(0);

    public static final BadgeType modeTwo = new BadgeType(2);
}
