/*
 * Answers two cache checks: whether a PixelSize qualifies and whether file space remains.
 */
package app.imageload;

import app.display.PixelSize;

public interface CacheGate {

    boolean isCacheable(PixelSize size);

    boolean hasFileCapacity();
}
