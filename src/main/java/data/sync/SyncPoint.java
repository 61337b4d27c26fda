package data.sync;

import java.util.HashMap;

import persistence.PersistenceManager;
import snapshot.Node;
import view.CacheNode;
import view.QueryParams;
import view.QuerySpec;
import view.QueryView;

/**
 * The views of the queries at one location.
 */
public final class SyncPoint {
    public final HashMap<QueryParams, QueryView> views = new HashMap<>();
    public final PersistenceManager persistenceManager;

    public SyncPoint(PersistenceManager persistenceManager) {
        this.persistenceManager = persistenceManager;
    }

    /** A view whose query loads all data, or null. */
    public QueryView completeView() {
        for (QueryView view : views.values()) {
            if (view.query.loadsAllData()) {
                return view;
            }
        }
        return null;
    }

    public boolean hasCompleteView() {
        return completeView() != null;
    }

    /** The child at rel of a complete view's server cache when it is fully initialized, else null. */
    public Node getCompleteServerCache(Path rel) {
        QueryView view = completeView();
        CacheNode serverCache = view == null ? null : view.viewCache.serverCache;
        return serverCache != null && serverCache.fullyInitialized ? serverCache.indexedNode.node.getChild(rel) : null;
    }

    public QueryView viewForQuery(QuerySpec query) {
        return query.loadsAllData() ? completeView() : views.get(query.params);
    }
}
