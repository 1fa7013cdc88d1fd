package app.io;

/**
 * Shared pools of int pages and paged int arrays
 */
public abstract class Pools {

    /**
     * Both are built with capacity 1000; paged arrays hand their pages to intArrayPool.
     */
    public static final PoolFactory intArrayPool = new PoolFactory(1000, 1);

    public static final PoolFactory pagedArrayPool = new PoolFactory(1000, 0);
}
