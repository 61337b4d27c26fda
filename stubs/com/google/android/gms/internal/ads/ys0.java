/*
 * Stand-in for the database client's view cache, which R8 merged into an ads class: not the
 * library.
 */
package com.google.android.gms.internal.ads;

import view.CacheNode;

public final class ys0 {
    /** The event cache. */
    public final CacheNode q;
    /** The server cache. */
    public final CacheNode r;

    public ys0(CacheNode eventCache, CacheNode serverCache, int kind) {
        this.q = eventCache;
        this.r = serverCache;
    }
}
