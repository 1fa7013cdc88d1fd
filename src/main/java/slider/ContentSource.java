package slider;

/**
 * Owns one CacheStore, created with each ContentSource and never reassigned.
 */
public final class ContentSource {
    public final CacheStore store = new CacheStore();
}
