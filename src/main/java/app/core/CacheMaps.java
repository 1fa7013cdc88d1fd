/*
 * Bundles three HashMaps supplied by the caller in final fields, stored as given.
 */
package app.core;

import java.util.HashMap;

public final class CacheMaps { public final HashMap first; public final HashMap second; public final HashMap third; public CacheMaps(HashMap hashMap, HashMap hashMap2, HashMap hashMap3) { this.first = hashMap; this.second = hashMap2; this.third = hashMap3; } }
