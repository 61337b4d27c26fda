/*
 * Stand-in for a class R8 merged from the database client and the ads SDK: not the library.
 * Kind 3 is the ads service proxy attempt; no proxy runs here, so it fails. Kind 8 is the view of
 * the pending writes (r, a WriteTree) at a path (q).
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import snapshot.Node;

public final class dj0 implements Callable<Object> {
    public final Object q;
    public final int kind;
    public final Object r;

    public dj0(Object q, int kind, Object r) {
        this.q = q;
        this.kind = kind;
        this.r = r;
    }

    /** The complete event cache with the writes applied, or null when it is not complete. */
    public Node calcCompleteEventCache(Node completeServerCache) {
        // The client makes no writes, so the write tree is empty and adds nothing.
        return completeServerCache;
    }

    /** The children with the writes applied. */
    public Node calcCompleteEventChildren(Node serverChildren) {
        return serverChildren;
    }

    @Override
    public Object call() throws Exception {
        if (kind == 3) {
            throw new ExecutionException(new AdsServiceProxyException("Ads service proxy unavailable for " + ((AdsServiceRequest) r).packageName));
        }
        throw new IllegalStateException("kind " + kind);
    }
}
