/*
 * Five plugin categories, returned by a plugin's getType method.
 */
package app.analytics3;

public enum PluginType {
    Before,
    Enrichment,
    Destination,
    After,
    Utility
}
