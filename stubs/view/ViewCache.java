/*
 * Stand-in for the database client's view cache: not the library.
 */
package view;

public final class ViewCache {
    /** The event cache. */
    public final CacheNode eventCache;
    /** The server cache. */
    public final CacheNode serverCache;

    public ViewCache(CacheNode eventCache, CacheNode serverCache, int kind) {
        this.eventCache = eventCache;
        this.serverCache = serverCache;
    }
}
