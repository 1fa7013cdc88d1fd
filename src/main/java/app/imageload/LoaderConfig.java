/*
 * Immutable settings with fixed defaults: RESPECT_PERFORMANCE priority, cross-fade, disk and
 * memory caching enabled, and maxParallel of 4.
 */
package app.imageload;

import options.Priority;

public final class LoaderConfig {

    public final boolean crossFade;
    public final boolean diskCache;
    public final boolean memoryCache;
    public final int maxParallel;
    public final Priority priority;

    public LoaderConfig() {
        this.priority = Priority.RESPECT_PERFORMANCE;
        this.crossFade = true;
        this.diskCache = true;
        this.memoryCache = true;
        this.maxParallel = 4;
    }
}
