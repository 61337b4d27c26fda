/*
 * Immutable triple of an indexed node and two flags. QueryView copies both flags into each cache
 * it rebuilds, and it emits VALUE only when fullyInitialized is set.
 */
package view;

import snapshot.IndexedNode;

public final class CacheNode {
    public final IndexedNode indexedNode;
    public final boolean fullyInitialized;
    public final boolean filtered;

    public CacheNode(IndexedNode indexedNode, boolean fullyInitialized, boolean filtered) {
        this.indexedNode = indexedNode;
        this.fullyInitialized = fullyInitialized;
        this.filtered = filtered;
    }
}
