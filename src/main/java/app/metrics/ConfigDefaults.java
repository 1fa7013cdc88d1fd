/*
 * Holds one shared bo.d_2 instance, built with argument 1, as DEFAULT.
 */
package app.metrics;

public abstract class ConfigDefaults {
    public static final bo.d_2 DEFAULT = new bo.d_2(1);
}
