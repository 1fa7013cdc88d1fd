/*
 * Contract for turning a loaded object and fetch options into a string cache key.
 */
package app.cachekey;

import app.fetch.FetchOptions;

public interface CacheKeyFactory {
    String cacheKey(Object data, FetchOptions options);
}
